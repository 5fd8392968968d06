/*
 * Stand-in for the ad service's request builder (stubs/, not the real library), so that the game
 * runs without it. It makes no network call.
 */
package com.google.android.gms.ads;

/**
 * Builds an ad request. a() gives the finished request, which here is the builder itself.
 */
public class d_2 {

	public d_2 a() {
		return this;
	}
}
