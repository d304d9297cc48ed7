package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for the consent service's entry point.
 */
public class UserMessagingPlatform {
	/**
	 * The consent information for this app.
	 */
	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation();
	}
}
