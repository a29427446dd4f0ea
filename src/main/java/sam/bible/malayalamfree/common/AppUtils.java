/*
 * Static helpers over the shared state: AppConfig.mPrefs for settings, AppUtils.context for
 * resources and assets, and AppState for premium and subscription. The settings readers fall back
 * to a default when a key is absent, and the writers apply asynchronously. Premium comes either
 * from a stored purchase JSON or from a remote function call, and loadAds then hides or fills the
 * ad view from that flag. context and mPrefs must be assigned before any helper runs.
 */
package sam.bible.malayalamfree.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class AppUtils {

    public static Context context;
    public static Activity currentActivity;
    public static TextToSpeech textToSpeech;
    public static SessionManager mSessionManager;
    /**
     * When a cast session starts or ends, the options menu of currentActivity is rebuilt.
     * currentActivity must be non-null whenever a session changes.
     */
    public static SessionManagerListener mSessionManagerListener = new SessionManagerListener() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            currentActivity.invalidateOptionsMenu();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            currentActivity.invalidateOptionsMenu();
        }
    };

    public static String getResString(int id) {
        return context.getString(id);
    }

    public static void saveIntPrefs(String key, int value) {
        AppConfig.mPrefs.edit().putInt(key, value).apply();
    }

    public static void saveBoolPrefs(String key, boolean value) {
        AppConfig.mPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Copies the asset folder dir recursively into AppState.presenterAppPath, overwriting existing
     * files. That path must be set first.
     */
    public static void copyAssets(String dir) throws IOException {
        AssetInstaller.copy(context.getAssets(), dir, new File(AppState.presenterAppPath));
    }

    public static String getThemeName() {
        return AppConfig.mPrefs.getString("theme", "Default");
    }

    public static int getFontSize() {
        // The size is stored as a string, so "16" gives 16. A value that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(AppConfig.mPrefs.getString("fontSize", "14"));
    }

    public static boolean isServerEnabled() {
        return AppConfig.mPrefs.getBoolean("serverEnabled", false);
    }

    public static Context getServerContext() {
        return context.getApplicationContext();
    }

    public static boolean isFirstLaunch() {
        // Reads the flag and then clears it, so only the first call ever returns true.
        boolean firstLaunch = AppConfig.mPrefs.getBoolean("firstLaunch", true);
        saveBoolPrefs("firstLaunch", false);
        return firstLaunch;
    }

    /** The daily verse's time of day, as HH:mm. */
    public static String getDailyVerseTime() {
        return AppConfig.mPrefs.getString("dailyVerseTime", "07:00");
    }

    /**
     * For example, "06:30" sets today at 06:30:00 and repeats daily. The text must contain a
     * colon, or reading hourMinute[1] throws.
     */
    public static void setDailyVerseNotification(String time, Context context) {
        String[] hourMinute = time.split(":");
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        at.set(Calendar.SECOND, 0);
        // The request code and receiver are the same every time, so the PendingIntent matches the
        // earlier one and setRepeating replaces that alarm instead of adding another.
        PendingIntent verse = PendingIntent.getBroadcast(context, 0, new Intent(context, DailyVerseReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        context.getSystemService(AlarmManager.class).setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, verse);
    }

    public static void callFunction(String name) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the call is skipped and premium becomes false. A null or
        // non-Boolean result also counts as false.
        AppState.isPremium = user != null && Boolean.TRUE.equals(FirebaseFunctions.call(name, user.getUid()));
    }

    /** A stored subscription counts while it is in the purchased state (0). */
    public static boolean checkSubscription() {
        // optInt gives -1 when the key is missing or not a number, so such records are not
        // premium. subscription must be non-null.
        return AppState.subscription.optInt("purchaseState", -1) == 0;
    }

    public static void loadAds(AdView adView, Context context) {
        // Premium hides the view without requesting an ad. Otherwise a request is made and the
        // view keeps its visibility.
        if (AppState.isPremium) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd();
        }
    }
}
