// Stand-in for the Google Play Billing Library (not served here): told how an acknowledgement went.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
