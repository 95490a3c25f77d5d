package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** Stands in for Google Play Billing's Purchase: an owned product and its purchase token. */
public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;

    /**
     * Built from fields; Play Billing's Purchase is built from the purchase JSON and its
     * signature.
     */
    Purchase(String sku, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    @Override
    public String toString() {
        return "Purchase: {\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":" + purchaseState + "}";
    }
}
