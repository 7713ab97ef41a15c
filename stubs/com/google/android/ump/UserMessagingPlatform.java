// Stand-in for Google's consent SDK (UMP), which no registry here serves: one consent state for
// the process, and no form is ever required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        OnConsentFormDismissedListener listener) {
        // Reports success at once and never shows a form, unlike UMP, which shows one when
        // required.
        listener.onConsentFormDismissed(null);
    }
}
