/*
 * Handles the back dialog's negative button: it starts a new game only when the static gameOver
 * flag shows the last one finished, so during play it leaves the running game alone.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class RestartIfOverListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	RestartIfOverListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (MainGameActivity.gameOver) {
			activity.resetGame();
			activity.startTimer();
		} 
	}
}
