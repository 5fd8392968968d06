package com.daltalin.clickme;

class ShowInterstitialTask implements Runnable {

	final MainGameActivity activity;

	ShowInterstitialTask(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted with a 3 s delay by showInterstitialAd. It shows the ad only once it is loaded.
		if (activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
	}
}
