// Stand-in for the Google User Messaging Platform SDK (not served here): no consent server.
//
// Listeners are called at once, inside the call. The shared ConsentInformation starts as
// UNKNOWN; a consent update succeeds with no form available and sets NOT_REQUIRED; reset() puts it
// back to UNKNOWN. Loading a form always fails with a FormError.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new LocalConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        failureListener.onConsentFormLoadFailure(new FormError("No consent form: there is no consent server."));
    }

    public interface OnConsentFormLoadSuccessListener {

        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {

        void onConsentFormLoadFailure(FormError error);
    }

    private static class LocalConsentInformation implements ConsentInformation {

        private int consentStatus = ConsentStatus.UNKNOWN;

        /**
         * Ignores the activity and the parameters, while the SDK's status comes from its server,
         * so REQUIRED never arises here.
         */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener successListener,
                OnConsentInfoUpdateFailureListener failureListener) {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            successListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public void reset() {
            consentStatus = ConsentStatus.UNKNOWN;
        }
    }
}
