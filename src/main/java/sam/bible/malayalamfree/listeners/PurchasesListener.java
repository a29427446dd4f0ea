/*
 * Turns successful purchase results into premium state. Each purchase's JSON is parsed into
 * AppState.subscription, saved to preferences and checked for the purchased state. With several
 * purchases, the last one decides. A failed response or an empty list changes nothing.
 */
package sam.bible.malayalamfree.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.common.AppConfig;
import sam.bible.malayalamfree.common.AppState;
import sam.bible.malayalamfree.common.AppUtils;

public class PurchasesListener implements PurchasesUpdatedListener {

    public static final PurchasesListener instance = new PurchasesListener();

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode != BillingClient.OK) {
            return;
        }
        for (Purchase purchase : purchases) {
            try {
                // Parsing comes before saving, so malformed JSON is neither saved nor used. The
                // exception is only printed.
                AppState.subscription = new JSONObject(purchase.getOriginalJson());
                AppConfig.mPrefs.edit().putString(AppUtils.getResString(R.string.pref_subscription),
                        purchase.getOriginalJson()).apply();
                AppState.isPremium = AppUtils.checkSubscription();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
