package com.daltalin.clickme;

class ShowInterstitialTask implements Runnable {

	final MainGameActivity activity;

	ShowInterstitialTask(MainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted with a 3 s delay by showInterstitialAd. b() is called only when a() returns true.
		if (activity.interstitialAd.a())
			activity.interstitialAd.b();
	}
}
