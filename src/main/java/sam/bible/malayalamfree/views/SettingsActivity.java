/*
 * Shows the preferences from R.xml.preferences in a fragment that fills the window. The activity
 * listens to the default preferences store. Theme and font-size changes only set
 * AppState.restartRequired, to be acted on wherever that flag is read.
 */
package sam.bible.malayalamfree.views;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.common.AppState;
import sam.bible.malayalamfree.common.AppUtils;

/** The settings; a new theme or font size needs a restart, a new daily-verse time a new alarm. */
public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        // The listener is registered on the default store, so only changes written there reach
        // onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("theme".equals(key) || "fontSize".equals(key)) {
            AppState.restartRequired = true;
        } else if ("dailyVerseTime".equals(key)) {
            // Reads the time back through AppUtils, so AppConfig.mPrefs must be set. The new alarm
            // replaces the previous one at the new time.
            AppUtils.setDailyVerseNotification(AppUtils.getDailyVerseTime(), this);
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
