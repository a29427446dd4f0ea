package com.android.billingclient.api;

/** Stand-in for the billing connection callback. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
