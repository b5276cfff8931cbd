// Stand-in for the consent information service: an update succeeds while a network connection is up
// and fails while none is.
package com.google.android.ump;

import android.app.Activity;

import unnamed.AppUtils;

public class ConsentInformation {
	public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
	public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		// Decides by network state alone and calls back at once on the caller's thread, unlike the
		// library, which asks its server.
		if (AppUtils.isNetworkAvailable()) success.onConsentInfoUpdateSuccess();
		else failure.onConsentInfoUpdateFailure(new FormError(2, "No network connection"));
	}
}
