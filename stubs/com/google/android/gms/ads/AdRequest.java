package com.google.android.gms.ads;

/**
 * Stand-in for the ad service: a request for an ad. It carries nothing.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
