/*
 * Stand-in for the ad service's banner size (stubs/, not the real library), so that the game runs
 * without it.
 */
package com.google.android.gms.ads;

/**
 * A banner size. Only its height is used: the banner takes the width its parent gives it.
 */
public class AdSize {

	/** The standard banner, 50 dp high. */
	public static final AdSize BANNER = new AdSize(50);

	/**
	 * Height only; the library's AdSize also has a width.
	 */
	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
