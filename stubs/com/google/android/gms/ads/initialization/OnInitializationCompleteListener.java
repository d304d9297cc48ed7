package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service: told once the service has started.
 */
public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
