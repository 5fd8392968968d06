/*
 * Stand-in for the ad service's request (stubs/, not the real library), so that the game runs
 * without it. It makes no network call.
 */
package com.google.android.gms.ads;

/**
 * An ad request, made by its Builder.
 */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			// Returns an empty request; the library's request carries what the builder was given.
			return new AdRequest();
		}
	}
}
