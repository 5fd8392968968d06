/*
 * Handles the back dialog's quit button: it makes the same half-chance interstitial request as the
 * finish dialog's quit, then calls finish() on the activity.
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class QuitOnBackListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	QuitOnBackListener(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (activity.randomChance(2)) {
			activity.showInterstitialAd();
		}

		activity.finish();

	}
}
