package com.google.android.gms.ads;

/**
 * Stand-in for the ad service, which no registry here serves: an error of that service.
 */
public class AdError {
}
