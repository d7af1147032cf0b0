// Stand-in for the Google Play Billing Library (not served here): one purchase of a product.
// Only BillingClient's test hooks make purchases exist.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    private final String sku;
    private final String orderId;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    /**
     * Built from its fields here, while the library's public constructor parses the purchase JSON
     * and its signature.
     */
    Purchase(String sku, String orderId, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {

        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    public static final class PurchasesResult {

        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
