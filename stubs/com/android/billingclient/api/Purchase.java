package com.android.billingclient.api;

/** Stand-in for a bought item, as the store's JSON. */
public class Purchase {

    private final String json;

    public Purchase(String json) {
        this.json = json;
    }

    public String getOriginalJson() {
        return json;
    }
}
