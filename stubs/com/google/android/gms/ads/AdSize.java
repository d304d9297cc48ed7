package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service: a banner size in dp.
 */
public class AdSize {
	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * A banner as wide as asked, at the plain banner height of 50 dp.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, 50);
	}
}
