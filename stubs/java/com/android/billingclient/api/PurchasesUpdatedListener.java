package com.android.billingclient.api;

import java.util.List;

/** Stands in for Google Play Billing's PurchasesUpdatedListener: a billing flow's outcome. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
