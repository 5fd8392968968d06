/*
 * Handles the start dialog's button: it resets the game state, then starts the first 30-second
 * countdown, which also makes the click image clickable.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class StartGameListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	StartGameListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.resetGame();
		activity.startTimer();
	}
}
