package com.android.billingclient.api;

import java.util.List;

/** Stands in for Google Play Billing's PurchasesResponseListener: the owned purchases. */
public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
