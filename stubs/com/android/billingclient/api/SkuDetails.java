// Stand-in for the Google Play Billing Library (not served here): one product and its price.
// Only BillingClient.addProduct (a test hook) makes products exist.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;
    private final String price;

    /**
     * The library's public constructor takes the product's JSON instead.
     */
    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
