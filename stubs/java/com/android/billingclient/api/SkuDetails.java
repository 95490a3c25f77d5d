package com.android.billingclient.api;

/**
 * Stands in for Google Play Billing's SkuDetails: a product the stand-in lists. No store
 * catalogue exists here, so every product is priced 0.00.
 */
public final class SkuDetails {

    private final String sku;
    private final String type;
    private final String price = "0.00";

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails: {\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"" + price + "\"}";
    }
}
