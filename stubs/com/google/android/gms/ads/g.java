/*
 * Stand-in for the ad service's interstitial ad (stubs/, not the real library), so that the game
 * runs without it. It makes no network call: a request loads at once, and showing it is a log line.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * An interstitial ad: a(String) sets its unit id, a(request) loads it, a() tells whether it is
 * loaded and b() shows it.
 */
public class g {

	private String adUnitId;
	private d_2 request;

	public g(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(d_2 request) {
		this.request = request;
		Log.i("Ads", "interstitial requested: " + adUnitId);
	}

	public boolean a() {
		return request != null;
	}

	public void b() {
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
