package com.google.android.gms.ads;

/**
 * Stand-in for the ad service: an error in loading an ad.
 */
public class LoadAdError extends AdError {
}
