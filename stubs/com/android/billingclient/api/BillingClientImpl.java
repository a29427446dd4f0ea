package com.android.billingclient.api;

import android.content.Context;

/** Stand-in for the store's billing client as the app creates it. */
public class BillingClientImpl extends BillingClient {

    /**
     * All arguments are ignored; the real client keeps the listener and context.
     */
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context,
            PurchasesUpdatedListener listener) {
    }
}
