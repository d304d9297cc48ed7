package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad service: a full-screen ad. Every load succeeds, and a shown ad is closed
 * right after it shows, as if the player closed it.
 */
public class InterstitialAd {
	private FullScreenContentCallback callback;

	/**
	 * Hands a loaded ad to the callback on the main thread.
	 */
	public static void load(Context context, String adUnitId, AdRequest request,
			InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		if (callback == null) return;
		callback.onAdShowedFullScreenContent();
		new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
	}
}
