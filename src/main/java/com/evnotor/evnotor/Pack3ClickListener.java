/*
 * Click handler for the pack_3 button: it plays the tap sound unless "son" is off, then opens the
 * Google Play purchase flow for the stored SkuDetails. The result is delivered to Boutique's
 * PurchasesUpdatedListener.
 */
package com.evnotor.evnotor;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

class Pack3ClickListener implements View.OnClickListener {
    final ProductDetailsListener detailsListener;
    /**
     * Details of pack_3 from ProductDetailsListener; the purchase flow is built from this object
     * rather than from a bare product id.
     */
    final SkuDetails details;

    Pack3ClickListener(ProductDetailsListener listener, SkuDetails skuDetails) {
        detailsListener = listener;
        details = skuDetails;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(detailsListener.billingListener.boutique.getBaseContext());
        if (sharedPreferences.getBoolean("son", true)) {
            detailsListener.billingListener.boutique.soundPool.play(detailsListener.billingListener.boutique.tapSoundId, 1, 1, 0, 0, 1);
        }
        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
        billingFlowParams.setSkuDetails(details);
        BillingFlowParams params = billingFlowParams.build();
        // The Boutique activity hosts the purchase screen, so the flow is launched on it.
        detailsListener.billingListener.boutique.billingClient.launchBillingFlow(detailsListener.billingListener.boutique.activity, params);
    }
}
