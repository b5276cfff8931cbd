// Stand-in for the consent service: no consent form is required here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	public static ConsentInformation getConsentInformation(Context context) { return new ConsentInformation(); }

	/** Shows the consent form when one is required, then tells the listener. */
	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		// Never shows a form in this stub; the listener gets null at once.
		listener.onConsentFormDismissed(null);
	}
}
