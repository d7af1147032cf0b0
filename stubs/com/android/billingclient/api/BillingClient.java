// Stand-in for the Google Play Billing Library (not served here): no Play Store; it answers UNPAID.
//
// Every listener is called at once, inside the call, on the caller's thread.
// - startConnection: onBillingSetupFinished with OK (0). endConnection: there is nothing to close.
// - queryPurchases: OK with the owned purchases; none unless a test hook added some.
// - querySkuDetailsAsync: OK (0) with the details of the asked products that exist; none unless
//   a test hook added some, so the list is empty.
// - launchBillingFlow: returns OK (the flow "opened"), then the PurchasesUpdatedListener gets
//   USER_CANCELED (1) and a null list.
// - acknowledgePurchase: marks the owned purchase with that token acknowledged and answers OK;
//   an unknown token answers ITEM_NOT_OWNED (8).
//
// Test hooks: the static methods below are the only way to have products or purchases. Nothing
// else (no start option, system property, setting or preference) can make a purchase.
// - addProduct(String sku, String price): the product exists with that price.
// - addOwnedPurchase(String sku, boolean acknowledged): an earlier PURCHASED purchase that
//   queryPurchases returns.
// - completeNextFlowWithPurchase(): the next launchBillingFlow (one call) delivers OK and a
//   PURCHASED, not yet acknowledged Purchase of the flow's product, which is then owned.
// - reset(): forgets all products, purchases and a pending completeNextFlowWithPurchase.
// Order ids are "GPA.test-1", "GPA.test-2", ...; purchase tokens "test-token-1", ...
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final String INAPP = "inapp";

    /**
     * All of this state is static, so every BillingClient shares it and it lasts across tests
     * until reset(). The library gets products and purchases from Play for the signed-in account.
     */
    private static final Map<String, String> PRODUCTS = new LinkedHashMap<>();
    private static final List<Purchase> OWNED_PURCHASES = new ArrayList<>();
    private static boolean nextFlowPurchases;
    private static int purchaseCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Test hook: the in-app product sku exists and costs price (shown as is, e.g. "0,99 €"). */
    public static void addProduct(String sku, String price) {
        PRODUCTS.put(sku, price);
    }

    /** Test hook: an earlier PURCHASED purchase of sku, returned by queryPurchases. */
    public static void addOwnedPurchase(String sku, boolean acknowledged) {
        OWNED_PURCHASES.add(newPurchase(sku, acknowledged));
    }

    /** Test hook: the next launchBillingFlow ends with a purchase instead of a cancel. */
    public static void completeNextFlowWithPurchase() {
        nextFlowPurchases = true;
    }

    /** Test hook: back to no products and no purchases. */
    public static void reset() {
        PRODUCTS.clear();
        OWNED_PURCHASES.clear();
        nextFlowPurchases = false;
        purchaseCount = 0;
    }

    private static Purchase newPurchase(String sku, boolean acknowledged) {
        purchaseCount++;
        return new Purchase(sku, "GPA.test-" + purchaseCount, "test-token-" + purchaseCount,
                Purchase.PurchaseState.PURCHASED, acknowledged);
    }

    /**
     * The context is not used here, while the library needs it to reach the Play service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(OK));
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (INAPP.equals(skuType)) {
            purchases.addAll(OWNED_PURCHASES);
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        // Only "inapp" products are found. Any other type, subscriptions included, gets OK and an
        // empty list, where the library would look the subscriptions up.
        if (INAPP.equals(params.type)) {
            for (String sku : params.skus) {
                String price = PRODUCTS.get(sku);
                if (price != null) {
                    details.add(new SkuDetails(sku, price));
                }
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean purchases = nextFlowPurchases;
        nextFlowPurchases = false;
        if (purchasesUpdatedListener != null) {
            if (purchases) {
                Purchase purchase = newPurchase(params.skuDetails.getSku(), false);
                OWNED_PURCHASES.add(purchase);
                List<Purchase> list = new ArrayList<>();
                list.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK), list);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
            }
        }
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (int i = 0; i < OWNED_PURCHASES.size(); i++) {
            Purchase purchase = OWNED_PURCHASES.get(i);
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                OWNED_PURCHASES.set(i, new Purchase(purchase.getSku(), purchase.getOrderId(),
                        purchase.getPurchaseToken(), purchase.getPurchaseState(), true));
                listener.onAcknowledgePurchaseResponse(new BillingResult(OK));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(ITEM_NOT_OWNED));
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing here, while the library's build() throws unless pending purchases are
         * enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here, and launchBillingFlow then only returns OK. The
         * library's build() throws without a listener.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
