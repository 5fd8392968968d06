/*
 * Stand-in for the ad service's interstitial ad (stubs/, not the real library), so that the game
 * runs without it. It makes no network call: a request loads at once, and showing it is a log line.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * An interstitial ad: loadAd loads it, isLoaded tells whether it is loaded and show shows it.
 */
public class InterstitialAd {

	private String adUnitId;
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
		Log.i("Ads", "interstitial requested: " + adUnitId);
	}

	public boolean isLoaded() {
		// True right after loadAd, whereas the library reports loaded only once the ad has
		// arrived.
		return request != null;
	}

	public void show() {
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
