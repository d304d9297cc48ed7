package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service: the state after it has started.
 */
public interface InitializationStatus {
}
