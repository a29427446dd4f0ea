/*
 * Runs the app's main screen. onCreate first sets up shared static state: the context,
 * preferences, image loader, transliteration tables, bundled assets, text-to-speech and the cast
 * session. It then builds the toolbar, navigation drawer and tabbed pager, and finally restores
 * sign-in, billing, subscription and ad state. Much of this lives in static fields of AppUtils,
 * AppConfig and AppState, so order matters: AppUtils.context and AppConfig.mPrefs are assigned
 * before anything reads them. updateSignInState is the shared path that shows either the sign-in
 * button or the user's details, and it is re-run from onCreate, onResume and a successful sign-in
 * result. onResume and onPause add and remove the cast session listener in pairs, and onResume
 * also consumes one-shot flags for a restart prompt and for starting the local web server.
 */
package sam.bible.malayalamfree.views;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.auth.IdpResponse;
import c.e.d.y;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoaderEngine;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.adapters.DrawerAdapter;
import sam.bible.malayalamfree.adapters.MainPagerAdapter;
import sam.bible.malayalamfree.common.AppConfig;
import sam.bible.malayalamfree.common.AppState;
import sam.bible.malayalamfree.common.AppUtils;
import sam.bible.malayalamfree.common.AssetInstaller;
import sam.bible.malayalamfree.common.DataManager;
import sam.bible.malayalamfree.common.ImageUtils;
import sam.bible.malayalamfree.common.RestartClickListener;
import sam.bible.malayalamfree.common.ThemeColors;
import sam.bible.malayalamfree.common.Transliteration;
import sam.bible.malayalamfree.common.TtsInitListener;
import sam.bible.malayalamfree.common.UserRecordListener;
import sam.bible.malayalamfree.listeners.BillingStateListener;
import sam.bible.malayalamfree.listeners.ExitClickListener;
import sam.bible.malayalamfree.listeners.MainDrawerToggle;
import sam.bible.malayalamfree.listeners.PurchasesListener;
import sam.bible.malayalamfree.listeners.SignInClickListener;
import sam.bible.malayalamfree.listeners.TabReselectedListener;
import sam.bible.malayalamfree.util.PagerSlidingTabStrip;
import sam.bible.malayalamfree.util.WebServer;

public class MainActivity extends AppCompatActivity {

    /**
     * Static handle to the most recently created instance of this activity; assigned early in
     * onCreate and later used as the context for preference keys and the restart dialog.
     */
    public static Context appContext;
    /**
     * Static so other classes can reach the main pager; reassigned on every onCreate.
     */
    public static ViewPager viewPager;
    public LinearLayout tabContainer;
    public MainPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;

    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public CharSequence drawerTitleText;
    public CharSequence titleText;
    /**
     * Created in onCreate with PurchasesListener.instance receiving purchase updates; stays null
     * until then.
     */
    public BillingClient billingClient = null;
    public View drawerHeader;
    /**
     * Holds the same listener instance that is handed to the billing client.
     */
    public PurchasesUpdatedListener purchaseListener = null;

    /**
     * Static reference to the banner view found at the end of onCreate.
     */
    public static AdView adView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // up the no-action-bar style; the toolbar is installed as the action bar further down.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = this;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // These statics must be set before the helpers below run, since AppUtils.getResString,
        // preference reads and writes, and the DataManager depend on them.
        AppUtils.context = appContext;
        AppConfig.mPrefs = prefs;

        // set up the image loader once with its default settings
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Only an unconfigured loader is set up, so coming back through onCreate does not rebuild
        // it.
        if (imageLoader.configuration == null) {
            Context loaderContext = AppUtils.context;
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(loaderContext);
            if (builder.taskExecutor == null) {
                // Each unset builder field is filled with a library default; the executors get a
                // pool size and thread priority of 3 with first-in-first-out queueing. An executor
                // already present is instead marked as custom.
                builder.taskExecutor = DefaultConfigurationFactory.createExecutor(3, 3, QueueProcessingType.FIFO);
            } else {
                builder.customExecutor = true;
            }
            if (builder.taskExecutorForCachedImages == null) {
                builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(3, 3, QueueProcessingType.FIFO);
            } else {
                builder.customExecutorForCachedImages = true;
            }
            if (builder.diskCache == null) {
                if (builder.diskCacheFileNameGenerator == null) {
                    builder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                File cacheDir = StorageUtils.getCacheDirectory(builder.context, false);
                File reserveDir = new File(cacheDir, "uil-images");
                // Falls back to the cache directory itself if the uil-images subfolder neither
                // exists nor can be created.
                File reserveCacheDir = reserveDir.exists() || reserveDir.mkdir() ? reserveDir : cacheDir;
                File diskCacheDir = StorageUtils.getCacheDirectory(builder.context, true);
                // The main disk cache comes from the external-preferring lookup (the true flag),
                // while the reserve folder comes from the internal lookup above.
                builder.diskCache = new UnlimitedDiskCache(diskCacheDir, reserveCacheDir, builder.diskCacheFileNameGenerator);
            }
            if (builder.memoryCache == null) {
                ActivityManager activityManager = (ActivityManager) builder.context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // The large-heap class is used when the app's flags request a large heap. For
                // example, a 64 MB class gives 64 * 1048576 / 8 = 8388608 bytes, an 8 MB LRU
                // cache.
                boolean largeHeap = (builder.context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                // an eighth of the available heap, in bytes
                int cacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                builder.memoryCache = new LruMemoryCache(cacheSize);
            }
            if (builder.downloader == null) {
                builder.downloader = new BaseImageDownloader(builder.context);
            }
            if (builder.decoder == null) {
                builder.decoder = new BaseImageDecoder(false);
            }
            if (builder.defaultDisplayImageOptions == null) {
                builder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
            }
            ImageLoaderConfiguration config = new ImageLoaderConfiguration(builder, null);
            // The configuration is built outside the lock, and the null check is then repeated
            // under it. If another thread finished first, this configuration is dropped and only a
            // warning is logged.
            synchronized (imageLoader) {
                if (imageLoader.configuration == null) {
                    L.d("Initialize ImageLoader with configuration");
                    imageLoader.engine = new ImageLoaderEngine(config);
                    imageLoader.configuration = config;
                } else {
                    L.w(
                            "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
                }
            }
        }

        // Malayalam to Latin transliteration tables
        Transliteration.vowels.put("\u0d05", "a");
        Transliteration.vowels.put("\u0d06", "aa");
        Transliteration.vowels.put("\u0d07", "i");
        Transliteration.vowels.put("\u0d08", "ee");
        Transliteration.vowels.put("\u0d09", "u");
        Transliteration.vowels.put("\u0d0a", "oo");
        Transliteration.vowels.put("\u0d0b", "ru");
        Transliteration.vowels.put("\u0d0e", "e");
        Transliteration.vowels.put("\u0d0f", "e");
        Transliteration.vowels.put("\u0d10", "ai");
        Transliteration.vowels.put("\u0d12", "o");
        Transliteration.vowels.put("\u0d13", "o");
        Transliteration.vowels.put("\u0d14", "au");
        // Multi-character keys map a whole letter cluster to one Latin string; where a key is
        // repeated below, both puts carry the same value.
        Transliteration.conjuncts.put("\u0d15\u0d4d\u0d15", "kk");
        Transliteration.conjuncts.put("\u0d17\u0d4d\u0d17", "gg");
        Transliteration.conjuncts.put("\u0d19\u0d4d\u0d19", "ng");
        Transliteration.conjuncts.put("\u0d15\u0d4d\u0d15", "kk");
        Transliteration.conjuncts.put("\u0d1a\u0d4d\u0d1a", "cch");
        Transliteration.conjuncts.put("\u0d1c\u0d4d\u0d1c", "jj");
        Transliteration.conjuncts.put("\u0d1e\u0d4d\u0d1e", "nj");
        Transliteration.conjuncts.put("\u0d1f\u0d4d\u0d1f", "TT");
        Transliteration.conjuncts.put("\u0d23\u0d4d\u0d23", "NN");
        Transliteration.conjuncts.put("\u0d24\u0d4d\u0d24", "tth");
        Transliteration.conjuncts.put("\u0d26\u0d4d\u0d26", "ddh");
        Transliteration.conjuncts.put("\u0d26\u0d4d\u0d27", "ddh");
        Transliteration.conjuncts.put("\u0d28\u0d4d\u0d28", "nn");
        Transliteration.conjuncts.put("\u0d28\u0d4d\u0d24", "nth");
        Transliteration.conjuncts.put("\u0d19\u0d4d\u0d15", "nk");
        Transliteration.conjuncts.put("\u0d23\u0d4d\u0d1f", "nd");
        Transliteration.conjuncts.put("\u0d2c\u0d4d\u0d2c", "bb");
        Transliteration.conjuncts.put("\u0d2a\u0d4d\u0d2a", "pp");
        Transliteration.conjuncts.put("\u0d2e\u0d4d\u0d2e", "mm");
        Transliteration.conjuncts.put("\u0d2f\u0d4d\u0d2f", "yy");
        Transliteration.conjuncts.put("\u0d32\u0d4d\u0d32", "ll");
        Transliteration.conjuncts.put("\u0d35\u0d4d\u0d35", "vv");
        Transliteration.conjuncts.put("\u0d36\u0d4d\u0d36", "sh");
        Transliteration.conjuncts.put("\u0d38\u0d4d\u0d38", "s");
        Transliteration.conjuncts.put("\u0d15\u0d4d\u0d38", "ks");
        Transliteration.conjuncts.put("\u0d1e\u0d4d\u0d1a", "nch");
        Transliteration.conjuncts.put("\u0d15\u0d4d\u0d37", "ksh");
        Transliteration.conjuncts.put("\u0d2e\u0d4d\u0d2a", "mp");
        Transliteration.conjuncts.put("\u0d31\u0d4d\u0d31", "tt");
        Transliteration.conjuncts.put("\u0d28\u0d4d\u0d31", "nt");
        Transliteration.conjuncts.put("\u0d28\u0d4d\u0d24", "nth");
        Transliteration.conjuncts.put("\u0d28\u0d4d\u0d24\u0d4d\u0d2f", "nthy");
        Transliteration.consonants.put("\u0d15", "k");
        Transliteration.consonants.put("\u0d16", "kh");
        Transliteration.consonants.put("\u0d17", "g");
        Transliteration.consonants.put("\u0d18", "gh");
        Transliteration.consonants.put("\u0d19", "ng");
        Transliteration.consonants.put("\u0d1a", "ch");
        Transliteration.consonants.put("\u0d1b", "chh");
        Transliteration.consonants.put("\u0d1c", "j");
        Transliteration.consonants.put("\u0d1d", "jh");
        Transliteration.consonants.put("\u0d1e", "nj");
        Transliteration.consonants.put("\u0d1f", "T");
        Transliteration.consonants.put("\u0d20", "dt");
        Transliteration.consonants.put("\u0d21", "d");
        Transliteration.consonants.put("\u0d22", "dd");
        Transliteration.consonants.put("\u0d23", "N");
        Transliteration.consonants.put("\u0d24", "th");
        Transliteration.consonants.put("\u0d25", "th");
        Transliteration.consonants.put("\u0d26", "d");
        Transliteration.consonants.put("\u0d27", "dh");
        Transliteration.consonants.put("\u0d28", "n");
        Transliteration.consonants.put("\u0d2a", "p");
        Transliteration.consonants.put("\u0d2b", "ph");
        Transliteration.consonants.put("\u0d2c", "b");
        Transliteration.consonants.put("\u0d2d", "bh");
        Transliteration.consonants.put("\u0d2e", "m");
        Transliteration.consonants.put("\u0d2f", "y");
        Transliteration.consonants.put("\u0d30", "r");
        Transliteration.consonants.put("\u0d32", "l");
        Transliteration.consonants.put("\u0d35", "v");
        Transliteration.consonants.put("\u0d36", "sh");
        Transliteration.consonants.put("\u0d37", "sh");
        Transliteration.consonants.put("\u0d38", "s");
        Transliteration.consonants.put("\u0d39", "h");
        Transliteration.consonants.put("\u0d33", "l");
        Transliteration.consonants.put("\u0d34", "zh");
        Transliteration.consonants.put("\u0d31", "r");
        // Each of these keys maps to a single Latin consonant letter with no vowel attached.
        Transliteration.chillus.put("\u0d7d", "l");
        Transliteration.chillus.put("\u0d7e", "l");
        Transliteration.chillus.put("\u0d7a", "n");
        Transliteration.chillus.put("\u0d7b", "n");
        Transliteration.chillus.put("\u0d7c", "r");
        Transliteration.chillus.put("\u0d7f", "k");
        Transliteration.vowelSigns.put("\u0d41\u0d4d", "u");
        Transliteration.vowelSigns.put("\u0d3e", "aa");
        Transliteration.vowelSigns.put("\u0d3f", "i");
        Transliteration.vowelSigns.put("\u0d40", "ee");
        Transliteration.vowelSigns.put("\u0d41", "u");
        Transliteration.vowelSigns.put("\u0d42", "oo");
        Transliteration.vowelSigns.put("\u0d43", "ru");
        Transliteration.vowelSigns.put("\u0d46", "e");
        Transliteration.vowelSigns.put("\u0d47", "e");
        Transliteration.vowelSigns.put("\u0d48", "y");
        Transliteration.vowelSigns.put("\u0d4a", "o");
        Transliteration.vowelSigns.put("\u0d4b", "o");
        Transliteration.vowelSigns.put("\u0d4c", "ou");
        Transliteration.vowelSigns.put("\u0d57", "au");
        Transliteration.vowelSigns.put("\u0d03", "a");

        // The data manager is created before assets are installed; an IOException from
        // installation is printed and startup carries on.
        AppConfig.dataManager = new DataManager(AppUtils.context);
        try {
            AssetInstaller.install(AppUtils.context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The map is filled only when empty, so repeated onCreate calls do not re-add entries.
        // mapKeys[i] pairs with mapValues[i], so mapValues must be at least as long as mapKeys.
        if (AppState.lookupMap.size() <= 0) {
            for (int i = 0; i < AppConfig.mapKeys.length; i++) {
                AppState.lookupMap.put(AppConfig.mapKeys[i], AppConfig.mapValues[i]);
            }
        }

        AppState.presenterAppPath = AppUtils.getResString(R.string.presenter_app_path);
        // The version string resource must hold a plain integer, or parseInt throws during
        // onCreate.
        AppState.presenterAppVersion = Integer.parseInt(AppUtils.getResString(R.string.presenter_app_version));
        try {
            boolean exists = new File(AppState.presenterAppPath).exists();
            // a new bundled presenter version replaces the extracted one
            if (AppState.presenterAppVersion != AppConfig.mPrefs.getInt(
                    AppUtils.getResString(R.string.prefPresenterAppVersion), 1)) {
                exists = false;
            }
            // Copying happens when the file is missing or the stored version differs, and a
            // missing preference counts as version 1. For example, bundled version 3 with stored 2
            // copies the app assets and records 3, while bundled 1 with no stored value and an
            // existing file copies nothing.
            if (!exists) {
                AppUtils.copyAssets("app");
                // The version is saved only after copyAssets returns. A failed copy, whose
                // IOException is swallowed below, is therefore retried on the next launch.
                AppUtils.saveIntPrefs(AppUtils.getResString(R.string.prefPresenterAppVersion),
                        AppState.presenterAppVersion);
            }
        } catch (IOException e) {
        }

        // Held in a static field, so one engine is created per process and reused when the
        // activity is recreated.
        if (AppUtils.textToSpeech == null) {
            AppUtils.textToSpeech = new TextToSpeech(getApplicationContext(), TtsInitListener.instance);
        }

        // The flag defaults to true, so the daily verse notification is scheduled on the first run
        // only; clearing the flag stops later launches from rescheduling it.
        if (AppConfig.mPrefs.getBoolean("firstRunDailyVerse", true)) {
            AppUtils.setDailyVerseNotification(AppUtils.getDailyVerseTime(), AppUtils.context);
            AppUtils.saveBoolPrefs("firstRunDailyVerse", false);
        }
        // The session manager is stored statically for onResume and onPause, which add and remove
        // the shared listener on it.
        AppUtils.mSessionManager = CastContext.getSharedInstance(this).getSessionManager();


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar background follows the current theme and the title text is forced to white
        // before the toolbar becomes the support action bar.
        toolbar.setBackgroundResource(ThemeColors.getToolbarBackground());
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setTitle(getString(R.string.app_display_name));

        //Initialize Drawer
        drawerLayout = findViewById(R.id.drawer_layout);

        // Both titles start as the activity title.
        titleText = getTitle();
        drawerTitleText = titleText;
        drawerList = findViewById(R.id.list_view);
        // Raised above its siblings in the drawer layout so it draws and takes touches on top.
        drawerList.bringToFront();

        // shadow on the start edge of the drawer
        Drawable drawerShadow = drawerLayout.getContext().getDrawable(R.drawable.drawer_shadow);
        drawerLayout.setDrawerShadow(drawerShadow, GravityCompat.START);

        // Inflated with the list as parent only for layout params and not attached, since
        // addHeaderView attaches it.
        drawerHeader = getLayoutInflater().inflate(
                R.layout.drawer_navigation, drawerList, false);

        ImageView imgUser = drawerHeader.findViewById(R.id.imgUser);
        // A placeholder image is shown until updateSignInState loads the signed-in user's photo
        // into the same view.
        ImageUtils.loadImage(imgUser, "http://profiles.example/uiapptemplate/newphotos/profileimages/0.jpg", null);

        // The header is added before setAdapter and takes list position 0, which is why
        // DrawerItemClickListener starts its entries at position 1.
        drawerList.addHeaderView(drawerHeader);

        drawerList.setAdapter(new DrawerAdapter(this));


        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        // The theme name picks the drawer background; any name other than Dark or Light falls back
        // to the default drawable.
        switch (AppUtils.getThemeName()) {
            case "Dark":
                drawerList.setBackgroundResource(R.drawable.drawer_dark_bg);
                break;
            case "Light":
                drawerList.setBackgroundResource(R.drawable.drawer_light_bg);
                break;
            default:
                drawerList.setBackgroundResource(R.drawable.drawer_default_bg);
                break;
        }

        ViewGroup.LayoutParams originalParams = drawerList.getLayoutParams();
        // The width comes from a dimension resource and is written into the list's existing layout
        // params object.
        originalParams.width = (int) getResources().getDimension(R.dimen.drawer_width_media);

        // The toggle ties the toolbar's navigation icon to the drawer; its icon state is synced in
        // onPostCreate.
        drawerToggle = new MainDrawerToggle(this,
                this,
                drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close);

        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);


        // Only a fresh launch opens the drawer; after recreation, such as a rotation, the restored
        // state decides.
        if (savedInstanceState == null) {
            drawerLayout.openDrawer(drawerList, true);
        }

        final int abcBackDrawableId = getResources().getIdentifier(
                "abc_ic_ab_back_material", "drawable", getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the tint is applied only when
        // the back arrow resource exists.
        if (abcBackDrawableId != 0) {
            getResources().getDrawable(abcBackDrawableId)
                    .setColorFilter(ThemeColors.getIconTint(), PorterDuff.Mode.SRC_ATOP);
        }


        tabContainer = findViewById(R.id.tabContainer);
        tabStrip = findViewById(R.id.slidingTab);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // 4 dp is converted to pixels for the screen density; at density 2.0 the margin is 8 px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        viewPager.setCurrentItem(0);
        tabStrip.setOnTabReselectedListener(new TabReselectedListener(this));
        tabContainer.setBackgroundResource(ThemeColors.getTabContainerBackground());
        tabStrip.setBackgroundResource(ThemeColors.getToolbarBackground());

        // The indicator color uses the same theme names as the drawer background, with the yellow
        // color for any other theme.
        switch (AppUtils.getThemeName()) {
            case "Dark":
                tabStrip.setIndicatorColor(getResources().getColor(R.color.material_grey_600));
                break;
            case "Light":
                tabStrip.setIndicatorColor(getResources().getColor(R.color.tab_light_bg));
                break;
            default:
                tabStrip.setIndicatorColor(getResources().getColor(R.color.material_yellow_500));
                break;
        }


        Button btnSignIn = findViewById(R.id.btnSignIn);
        btnSignIn.setOnClickListener(new SignInClickListener(this));

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Shows the sign-in button or the user's details for whoever FirebaseAuth reports as
        // signed in; null means nobody is.
        updateSignInState(currentUser);

        // startActivity does not block, so the rest of onCreate still runs while the tour opens
        // over this screen.
        if (AppUtils.isFirstLaunch()) {
            Intent tourIntent = new Intent(this, TourActivity.class);
            startActivity(tourIntent);
        }


        purchaseListener = PurchasesListener.instance;

        // The billing client reports purchases to the shared PurchasesListener; startConnection
        // then hands connection events to a BillingStateListener bound to this activity.
        billingClient = new BillingClientImpl(null,
                true, this, PurchasesListener.instance);

        billingClient.startConnection(new BillingStateListener(this));

        //restore subscriptions from preferences
        try {
            // The saved subscription is kept as a JSON string under a preference key.
            String subsJSONString = AppConfig.mPrefs.getString(
                    MainActivity.appContext.getString(R.string.pref_subscription), null);
            // A missing preference sets the subscription to null. If reading or parsing throws,
            // this assignment never happens and AppState.subscription keeps whatever value it held
            // before.
            AppState.subscription = subsJSONString != null ? new JSONObject(subsJSONString) : null;
        } catch (y | JSONException e) {
        }
        // With no restored subscription, premium status is requested through
        // callFunction("validatePremium"); otherwise checkSubscription works it out from the
        // restored JSON.
        if (AppState.subscription == null) {
            AppUtils.callFunction("validatePremium");
        } else {
            AppState.isPremium = AppUtils.checkSubscription();
        }
        adView = (AdView) findViewById(R.id.adView);
        // Looks the banner up again by the same id, so loadAds works on the same view stored in
        // adView.
        AppUtils.loadAds((AdView) findViewById(R.id.adView), appContext);

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // sync the toggle indicator with the current drawer state
        ActionBarDrawerToggle toggle = drawerToggle;
        // Called after the activity's state is restored, so the icon matches whether the drawer
        // ended up open or closed.
        toggle.syncState();
    }

/**
 * Slide menu item click listener
 * */

    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        /**
         * Position 0 is the header view, so entries run from 1 to 8. Positions 1 to 5 and 7 open
         * screens of this app, 6 opens the online bibles URL in an outside viewer, and 8 shares a
         * store link through a chooser. Any other position, including the header, only closes the
         * drawer.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent startPrefActivity;
            if (position == 1) {
                startPrefActivity = new Intent(MainActivity.this, BibleActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 2) {
                startPrefActivity = new Intent(MainActivity.this, PresenterActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 3) {
                startPrefActivity = new Intent(MainActivity.this, MeetingActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 4) {
                startPrefActivity = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 5) {
                startPrefActivity = new Intent(MainActivity.this, TutorialActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 6) {
                Intent minfo = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.online_bibles_url)));
                startActivity(minfo);
            } else if (position == 7) {
                startPrefActivity = new Intent(MainActivity.this, PaymentActivity.class);
                startActivity(startPrefActivity);
            } else if (position == 8) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.download_title));
                // The store link is built from this app's own package name and appended after the
                // download text.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.download_content) + " https://play.google.com/store/apps/details?id="
                                + getPackageName());
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
            }

            // Runs after every click, whether or not an entry matched.
            drawerLayout.closeDrawer(drawerList, true);
        }
    }


    /**
     * Called from onCreate, onResume and successful sign-in results, so it must tolerate repeats.
     * It toggles visibility, refills the header text and photo, and starts a fresh single database
     * read each time.
     */
    public final void updateSignInState(FirebaseUser user) {
        TextView userName, userEmail;
        LinearLayout loginBtn = findViewById(R.id.btnSignInContainer);
        LinearLayout userLayout = findViewById(R.id.userInfo);

        // A null user shows the sign-in button and hides the user block.
        if (user != null) {
            //User is signed in
            loginBtn.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);

            userName = drawerHeader.findViewById(R.id.userName);
            userEmail = drawerHeader.findViewById(R.id.userEmail);

            // The display name falls back in order to the saved username preference, then the
            // account's display name, then its phone number. For example, with no saved username
            // and an account whose display name is empty, the phone number is shown.
            String dbName = AppConfig.mPrefs.getString("username", "");
            if (dbName.equals("")) {
                dbName = user.getDisplayName();
            }


            // getDisplayName can return null, so both null and empty are checked before falling
            // back.
            if (dbName == null || dbName.equals("")) {
                dbName = user.getPhoneNumber();
            }

            userName.setText(dbName);
            userEmail.setText(user.getEmail());

            ImageView imgUser = drawerHeader.findViewById(R.id.imgUser);
            // Default photo address, used when the account has no photo URL.
            String photo_url = "http://photos.example";
            if (user.getPhotoUrl() != null) {
                photo_url = user.getPhotoUrl().toString();
            }
            ImageUtils.loadImage(imgUser, photo_url, null);

            // The name is drawn 4 units larger than the base font size, so 16 becomes 20, while
            // the email uses the base size.
            userName.setTextSize(AppUtils.getFontSize() + 4);

            userEmail.setTextSize(AppUtils.getFontSize());
            userName.setTextColor(getResources().getColor(ThemeColors.getPrimaryTextColor()));
            userEmail.setTextColor(getResources().getColor(ThemeColors.getSecondaryTextColor()));

            // doItOnce defaults to false and is passed to UserRecordListener along with the user.
            boolean itemAlreadyExists = AppConfig.mPrefs.getBoolean("doItOnce", false);

            // Reads the users/<uid> node once. Because this method runs on every resume, a
            // signed-in user triggers a new read each time.
            FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid())
                    .addListenerForSingleValueEvent(new UserRecordListener(user, itemAlreadyExists));


        } else {
            loginBtn.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
        }


        // The sign-in background is set after both branches, so it follows the theme even when
        // nobody is signed in.
        View signInBg = this.findViewById(R.id.signInBg);
        switch (AppUtils.getThemeName()) {
            case "Dark":
                signInBg.setBackgroundResource(R.drawable.gradient_dark_bg);
                break;
            case "Light":
                signInBg.setBackgroundResource(R.drawable.gradient_light_bg);
                break;
            default:
                signInBg.setBackgroundResource(R.drawable.gradient_default_bg);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this as the current activity for the AppUtils helpers while it is in the
        // foreground.
        AppUtils.currentActivity = this;
        AppUtils.mSessionManager.getCurrentCastSession();
        // Added here and removed in onPause, so the listener is attached only while this screen is
        // in the foreground.
        AppUtils.mSessionManager.addSessionManagerListener(AppUtils.mSessionManagerListener);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Refreshed on each resume so the drawer header matches the current Firebase user.
        updateSignInState(currentUser);

        if (AppState.restartRequired) {
            // The flag is cleared before the dialog is shown, so the prompt appears once per
            // request.
            AppState.restartRequired = false;
            new AlertDialog.Builder(appContext)
                    .setTitle(AppUtils.getResString(R.string.app_name))
                    .setMessage(AppUtils.getResString(R.string.app_restart))

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new RestartClickListener(this)).show();

        }

        // The server is started only when the server setting is enabled and at most once per
        // process, since serverStarted stays true afterwards. It is given the extracted presenter
        // app path.
        if (AppUtils.isServerEnabled() && !AppState.serverStarted) {
            WebServer.startServer(AppUtils.getServerContext(), Integer.parseInt("8801"), AppState.presenterAppPath);
            AppState.serverStarted = true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is handled. A result code of -1 is Activity.RESULT_OK, after which
        // the newly signed-in user is shown.
        if (requestCode == 100) {
            IdpResponse.fromResultIntent(data);
            if (resultCode == -1) {
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                FirebaseUser user = mAuth.getCurrentUser();
                updateSignInState(user);
            }
        }
    }


    @Override
    public void onBackPressed() {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; the exit prompt appears only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            String exitMessage = getString(R.string.exit_alert);
            builder.setMessage(exitMessage);
            // The dialog cannot be cancelled, so the user must choose yes or no; no has a null
            // listener and only dismisses the dialog.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.yes), new ExitClickListener(this));
            builder.setNegativeButton(getString(R.string.no), null);
            builder.show();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The cast button is wired to its menu item after inflation, since the item must exist
        // first.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                // Settings is started with request code 1, which onActivityResult passes to the
                // superclass and does not otherwise act on.
                startActivityForResult(intent, 1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume.
        AppUtils.mSessionManager.removeSessionManagerListener(AppUtils.mSessionManagerListener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
