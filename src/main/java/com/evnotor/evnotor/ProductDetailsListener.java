/*
 * Receives price details for the products queried after billing setup and turns each pack button
 * into a live purchase button. Each button gets its progress bar hidden, the localized price as
 * its text, full opacity, and click and touch listeners bound to that product.
 */
package com.evnotor.evnotor;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class ProductDetailsListener implements SkuDetailsResponseListener {
    final BillingConnectionListener billingListener;

    ProductDetailsListener(BillingConnectionListener listener) {
        billingListener = listener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null list leaves both buttons untouched.
        if (list == null) {
            return;
        }
        for (final SkuDetails skuDetails : list) {
            // Only the ids pack_1 and pack_3 are handled; any other product in the list is
            // ignored.
            switch (skuDetails.getSku()) {
                case "pack_1":
                    billingListener.boutique.pack1Progress.setVisibility(View.INVISIBLE);
                    billingListener.boutique.pack1Button.setText(skuDetails.getPrice());
                    billingListener.boutique.pack1Button.setAlpha(1f);
                    // The click listener keeps this skuDetails, so the flow is launched for
                    // exactly this product.
                    billingListener.boutique.pack1Button.setOnClickListener(new Pack1ClickListener(this, skuDetails));
                    billingListener.boutique.pack1Button.setOnTouchListener(new Pack1TouchListener(this));
                    break;

                case "pack_3":
                    billingListener.boutique.pack3Progress.setVisibility(View.INVISIBLE);
                    billingListener.boutique.pack3Button.setText(skuDetails.getPrice());
                    billingListener.boutique.pack3Button.setAlpha(1f);
                    billingListener.boutique.pack3Button.setOnClickListener(new Pack3ClickListener(this, skuDetails));
                    billingListener.boutique.pack3Button.setOnTouchListener(new Pack3TouchListener(this));
                    break;
            }
        }
    }
}
