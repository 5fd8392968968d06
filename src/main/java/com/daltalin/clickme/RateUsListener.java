/*
 * Handles the back dialog's neutral button, which only calls openRateUs to open the app's store
 * page through a view intent.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class RateUsListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	RateUsListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openRateUs();
	}
}
