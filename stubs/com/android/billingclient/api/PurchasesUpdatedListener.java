package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing callback of bought items. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
