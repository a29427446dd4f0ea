/*
 * Exercises MainActivity under Robolectric, mostly through what it exposes (drawer, tab strip, ad
 * view, header) and through the shared static state and default preferences. start() runs the full
 * lifecycle, then advances the main looper one second so delayed work has run before any
 * assertion. AppState and AppUtils fields are static and carry over between activities and tests.
 * The @Before method therefore resets sign-in and premium, while several tests start twice on
 * purpose to check what the second start keeps or skips.
 */
package sam.bible.malayalamfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.*;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.*;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import sam.bible.malayalamfree.common.*;
import sam.bible.malayalamfree.listeners.PurchasesListener;
import sam.bible.malayalamfree.util.WebServer;
import sam.bible.malayalamfree.views.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int START = androidx.core.view.GravityCompat.START;
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Clears the signed-in user and premium state from any earlier test, since these static fields
     * outlive each test's activities.
     */
    @Before
    public void signedOutAndUnpaid() {
        FirebaseAuth.getInstance().currentUser = null;
        AppState.isPremium = false;
        AppState.subscription = null;
    }

    /**
     * setup() takes the activity through create, start, resume and the first layout.
     */
    private static MainActivity start() {
        return started(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity started(ActivityController<MainActivity> controller) {
        idle();
        return controller.get();
    }

    /**
     * The main looper is paused, so posted and delayed tasks run only when its clock is advanced
     * here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // the drawer moves as the screen is drawn
    private static void settle(MainActivity activity) {
        // Each round runs due tasks, then draws the whole window into a bare Canvas; no pixels are
        // checked.
        for (int frame = 0; frame < 2; frame++) {
            idle();
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    /**
     * Pops the next started intent, so a second call no longer sees it. Explicit intents give the
     * short class name, such as ".views.SettingsActivity". Implicit intents give their action, and
     * nothing started gives null.
     */
    private static String opened(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsThemedTitleTabsOpenDrawerAndAd() {
        // Collects each theme's toolbar colour. Three distinct values show that each theme gives
        // its own background, including the default branch reached by "Other".
        HashSet<Integer> toolbarColours = new HashSet<>();
        for (String theme : new String[] {"Dark", "Light", "Other"}) {
            prefs.edit().putString("theme", theme).commit();
            MainActivity activity = start();
            toolbarColours.add(((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
            assertEquals(activity.getString(R.string.app_display_name), activity.getSupportActionBar().getTitle());
            assertEquals("Bookmarks", ((TextView) activity.tabStrip.getChildAt(1)).getText());
            assertTrue(activity.drawerLayout.isDrawerOpen(START));
            assertSame(activity.drawerHeader, activity.drawerList.getChildAt(0));
            // Nine list entries: the header at position 0 plus eight rows.
            assertEquals(9, activity.drawerList.getCount());
        }
        assertEquals(3, toolbarColours.size());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = start();
        // Discards the tour started on first launch, so only the click's screen is seen. Clicking
        // the header must start nothing.
        opened(activity);
        activity.drawerList.performItemClick(null, 0, 0);
        assertNull(opened(activity));
        List<String> screens = new ArrayList<>();
        for (int row = 1; row <= 8; row++) {
            // Opens the drawer without animation, so each row starts from an open drawer. Settling
            // lets the close run before it is checked.
            activity.drawerLayout.openDrawer(START, false);
            activity.drawerList.performItemClick(null, row, row);
            settle(activity);
            assertFalse(activity.drawerLayout.isDrawerOpen(START));
            screens.add(opened(activity));
        }
        // Rows 6 and 8 start implicit intents, a view and a chooser, so they are compared by
        // action.
        assertEquals(Arrays.asList(".views.BibleActivity", ".views.PresenterActivity", ".views.MeetingActivity",
                ".views.SettingsActivity", ".views.TutorialActivity", Intent.ACTION_VIEW, ".views.PaymentActivity",
                Intent.ACTION_CHOOSER), screens);
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MainActivity activity = start();
        opened(activity);
        // The menu click must be handled, returning true, and must start the settings screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals(".views.SettingsActivity", opened(activity));
    }

    @Test
    public void themeChangeInSettingsAsksForRestart() {
        // Main is stopped while settings is set up, which registers the preference listener, so
        // the theme commit sets AppState.restartRequired.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started(main.pause().stop());
        Robolectric.buildActivity(SettingsActivity.class).setup();
        prefs.edit().putString("theme", "Dark").commit();
        // Restart and resume show the restart dialog, and its positive button recreates the
        // activity, destroying the old instance. This dialog is the platform AlertDialog, unlike
        // the AppCompat one in answerExit.
        main.restart().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isDestroyed());
    }

    /**
     * Clicks a button on the latest AppCompat dialog and runs what it posts.
     */
    private static void answerExit(int button) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void backClosesDrawerThenAsksBeforeExit() {
        MainActivity activity = start();
        // The drawer is open after start, so the first back press only closes it and shows no
        // dialog.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(START));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        // Declining keeps the activity running. The next back press asks again, and accepting
        // finishes it.
        answerExit(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answerExit(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInShowsTheUserAndKeepsTheirRecord() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSignInContainer).getVisibility());
        // The button starts sign-in for a result with request code 100.
        activity.findViewById(R.id.btnSignIn).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, signIn.requestCode);
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("uid6", "Anna", "+9101", "anna@mail.example", null);
        // -1 is RESULT_OK. The header then shows the user, and the sign-in button hides.
        shadowOf(activity).receiveResult(signIn.intent, -1, null);
        assertEquals("Anna", text(activity.drawerHeader, R.id.userName));
        assertEquals("anna@mail.example", text(activity.drawerHeader, R.id.userEmail));
        assertEquals(View.GONE, activity.findViewById(R.id.btnSignInContainer).getVisibility());
        // No record existed for uid6, so UserRecordListener wrote one and set doItOnce.
        assertTrue(prefs.getBoolean("doItOnce", false));
        // With a record now holding "Anna K", a fresh start shows the stored name instead of the
        // account's display name.
        FirebaseDatabase.getInstance().getReference().child("users").child("uid6").setValue(Map.of("name", "Anna K"));
        assertEquals("Anna K", text(start().drawerHeader, R.id.userName));
        prefs.edit().remove("username").commit();
        // With no cached username, display name or email, the header falls back to the phone
        // number.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("uid6b", null, "+9102", null, null);
        activity.onActivityResult(100, -1, null);
        assertEquals("+9102", text(activity.drawerHeader, R.id.userName));
    }

    private boolean premiumAfterStart(String storedSubscription) {
        // Starts from true, so a false result proves that start recomputed premium.
        AppState.isPremium = true;
        prefs.edit().putString("subscription", storedSubscription).commit();
        start();
        return AppState.isPremium;
    }

    @Test
    public void storedSubscriptionOrRemoteCheckDecidesPremium() {
        // Purchase state 0 gives premium. State 1, no stored value and unparsable text do not, and
        // the unparsable text leaves no subscription object.
        assertTrue(premiumAfterStart("{\"purchaseState\":0}"));
        assertFalse(premiumAfterStart("{\"purchaseState\":1}"));
        assertFalse(premiumAfterStart(null));
        assertFalse(premiumAfterStart("not json"));
        assertNull(AppState.subscription);
        // A live purchase sets premium and is stored, so a later start with the flag cleared finds
        // premium again from preferences.
        PurchasesListener.instance.onPurchasesUpdated(0, List.of(new Purchase("{\"purchaseState\":0}")));
        assertTrue(AppState.isPremium);
        AppState.isPremium = false;
        start();
        assertTrue(AppState.isPremium);
    }

    @Test
    public void adsLoadUnlessPremium() {
        // A free user triggers an ad request. Once a purchased subscription is stored, the next
        // start hides the view and requests nothing.
        assertTrue(start().adView.adRequested);
        prefs.edit().putString("subscription", "{\"purchaseState\":0}").commit();
        AdView ad = start().adView;
        assertFalse(ad.adRequested);
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void presenterFilesAreRecopiedAndServed() throws Exception {
        File page = new File(app.getString(R.string.presenter_app_path), "index.html");
        // The first start installs the presenter files, then the page is overwritten with "old".
        start();
        Files.writeString(page.toPath(), "old");
        // Version 0 makes the next start copy the files again. Enabling the server makes it serve
        // them on port 8801.
        prefs.edit().putInt("presenterAppVersion", 0).putBoolean("serverEnabled", true).commit();
        start();
        assertTrue(Files.readString(page.toPath()).contains("Presenter"));
        assertTrue(new String(new URL("http://127.0.0.1:8801/index.html").openStream().readAllBytes()).contains("Presenter"));
    }

    @Test
    public void firstRunSchedulesTheDailyVerseOnce() {
        // The first start schedules 06:30. The 08:00 edit bypasses SettingsActivity, and the
        // second start must not reschedule. That leaves one alarm at 6×60+30 = 390 minutes after
        // midnight.
        prefs.edit().putString("dailyVerseTime", "06:30").commit();
        start();
        prefs.edit().putString("dailyVerseTime", "08:00").commit();
        start();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        assertEquals(6 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
    }

    @Test
    public void speechEngineIsSharedAndMalayalam() {
        start();
        // Both starts must share one engine, built on a non-activity context.
        TextToSpeech engine = AppUtils.textToSpeech;
        start();
        assertSame(engine, AppUtils.textToSpeech);
        assertFalse(shadowOf(engine).getContext() instanceof MainActivity);
        // Calling the init callback with SUCCESS lets TtsInitListener set the language.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("ml", shadowOf(engine).getCurrentLanguage().getLanguage());
    }

    @Test
    public void firstLaunchOpensTheTour() {
        // isFirstLaunch clears its flag, so only the first start opens the tour.
        assertEquals(".views.TourActivity", opened(start()));
        assertNull(opened(start()));
    }

    @Test
    public void reselectedTabScrollsItsPageToTop() {
        MainActivity activity = start();
        // Page 0 is found by its Integer tag. Making its text 5000 px tall gives the ScrollView
        // room to scroll to 800 after layout.
        ScrollView page = MainActivity.viewPager.findViewWithTag(0);
        ((TextView) page.getChildAt(0)).setHeight(5000);
        idle();
        page.scrollTo(0, 800);
        assertEquals(800, page.getScrollY());
        // Clicking the current tab reselects it and scrolls the page to the top; clicking another
        // tab switches the pager instead.
        activity.tabStrip.getChildAt(0).performClick();
        assertEquals(0, page.getScrollY());
        activity.tabStrip.getChildAt(1).performClick();
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void startUpStateIsFilledOnce() {
        start();
        // mapKeys[7] pairs with mapValues[7], giving "7"; there are ten pairs in all.
        assertEquals("7", AppState.lookupMap.get("\u0d6d"));
        assertEquals(10, AppState.lookupMap.size());
        // The Transliteration tables and the data manager are also filled during start.
        assertEquals("zh", Transliteration.consonants.get("\u0d34"));
        assertNotNull(AppConfig.dataManager);
    }

    @Test
    public void imagesLoadFromFileAndServerAndFailuresLeaveTheView() throws Exception {
        start();
        File dir = Files.createTempDirectory("images").toFile();
        try (OutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            // A 4×4 PNG written to a temporary directory, then served on port 8802 and also read
            // through a file URL.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WebServer.startServer(app, 8802, dir.getPath());
        ImageView failed = new ImageView(app), fromFile = new ImageView(app), fromServer = new ImageView(app);
        ImageUtils.loadImage(failed, "http://127.0.0.1:8802/missing.png", null);
        ImageUtils.loadImage(fromFile, "file://" + new File(dir, "a.png").getPath(), null);
        ImageUtils.loadImage(fromServer, "http://127.0.0.1:8802/a.png", null);
        // Loads finish on other threads and are shown via the main looper, so this polls up to 100
        // times at 50 ms each, about five seconds.
        for (int i = 0; i < 100 && (fromFile.getDrawable() == null || fromServer.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(fromFile.getDrawable());
        assertNotNull(fromServer.getDrawable());
        // The missing file fails, leaving that view without a drawable.
        assertNull(failed.getDrawable());
    }
}
