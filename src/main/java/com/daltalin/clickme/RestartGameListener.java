/*
 * Handles the finish dialog's restart button: it resets the count, display and timer, then starts
 * the new countdown, in that order.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class RestartGameListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	RestartGameListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetGame();
		activity.startTimer();
	}
}
