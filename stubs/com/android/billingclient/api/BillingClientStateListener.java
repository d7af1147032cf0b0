// Stand-in for the Google Play Billing Library (not served here): told how a connection went.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * This stub's BillingClient never calls this, while the library calls it when the Play service
     * connection is lost.
     */
    void onBillingServiceDisconnected();
}
