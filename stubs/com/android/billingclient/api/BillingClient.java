package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the store's billing client: it connects and answers unpaid, with nothing bought. */
public class BillingClient {

    public static final int OK = 0;

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(OK);
    }

    /**
     * Always empty here; the real client returns the purchases the user owns.
     */
    public List<Purchase> queryPurchases(String type) {
        return new ArrayList<>();
    }
}
