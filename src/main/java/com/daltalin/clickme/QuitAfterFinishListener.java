/*
 * Handles the finish dialog's quit button: with a one-in-two chance it requests an interstitial
 * ad, then closes the activity with finish().
 */
package com.daltalin.clickme;

import android.content.DialogInterface;

class QuitAfterFinishListener implements DialogInterface.OnClickListener {

	final MainGameActivity activity;

	QuitAfterFinishListener(MainGameActivity activity) {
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
