package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service: a banner view. It keeps its unit id, size and request and shows
 * nothing.
 */
public class AdView extends FrameLayout {
	String adUnitId;
	AdSize adSize;
	AdRequest adRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest adRequest) {
		this.adRequest = adRequest;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
