/*
 * Once the billing connection is ready, queries the current subscription purchases and passes them
 * to PurchasesListener, the same path live updates take. Other response codes do nothing.
 */
package sam.bible.malayalamfree.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

import sam.bible.malayalamfree.views.MainActivity;

public class BillingStateListener implements BillingClientStateListener {

    private final MainActivity activity;

    public BillingStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == BillingClient.OK) {
            PurchasesListener.instance.onPurchasesUpdated(responseCode, activity.billingClient.queryPurchases("subs"));
        }
    }
}
