package com.google.android.gms.ads;

/**
 * Stand-in for the ad service: what a full-screen ad tells while it shows.
 */
public abstract class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
