// Stand-in for the consent form's listener: told of an error, or of null when there was none.
package com.google.android.ump;

public interface ConsentForm {
	interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError error); }
}
