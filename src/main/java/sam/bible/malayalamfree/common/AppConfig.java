/*
 * Static holders shared across the app: the preferences store and the data manager, both null
 * until assigned. It also holds two parallel digit tables that must stay the same length.
 */
package sam.bible.malayalamfree.common;

import android.content.SharedPreferences;

public class AppConfig {

    public static SharedPreferences mPrefs;
    public static DataManager dataManager;

    // Malayalam digits and their Latin digits, at the same index
    public static final String[] mapKeys = {"\u0d66", "\u0d67", "\u0d68", "\u0d69", "\u0d6a", "\u0d6b", "\u0d6c",
            "\u0d6d", "\u0d6e", "\u0d6f"};
    public static final String[] mapValues = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
}
