/*
 * Stand-in for the ad service's banner view (stubs/, not the real library), so that the game runs
 * without it. It makes no network call: a loaded banner is a grey bar and a log line.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * A banner ad view, as high as its ad size.
 */
public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** Loads the banner for the request. */
	public void loadAd(AdRequest request) {
		// Ignores the request and loads at once, unlike the library, which fetches the ad over the
		// network.
		setBackgroundColor(Color.LTGRAY);
		Log.i("Ads", "banner loaded: " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A bare View under WRAP_CONTENT would take the whole height.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				(int) (adSize.heightDp * getResources().getDisplayMetrics().density));
	}
}
