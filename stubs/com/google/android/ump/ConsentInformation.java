package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent service, which no registry here serves: the consent information.
 * An update always succeeds, and the status is 1 (ads allowed) unless a test sets 0, 2 or 3.
 */
public class ConsentInformation {
	/** The consent status that getConsentStatus() gives. */
	public static int status = 1;

	/** Told when an update fails. */
	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	/** Told when an update succeeds. */
	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	/**
	 * Updates the consent information for the given parameters.
	 */
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		success.onConsentInfoUpdateSuccess();
	}

	/**
	 * The consent status.
	 */
	public int getConsentStatus() {
		return status;
	}
}
