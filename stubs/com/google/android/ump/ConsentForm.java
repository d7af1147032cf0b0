// Stand-in for the Google User Messaging Platform SDK (not served here): a consent form.
// No consent server, so no form ever loads and nothing implements this.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError error);
    }
}
