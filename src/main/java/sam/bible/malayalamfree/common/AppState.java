/*
 * Mutable static state read and written by screens and listeners. The flags keep their values for
 * the whole process.
 */
package sam.bible.malayalamfree.common;

import org.json.JSONObject;

import java.util.HashMap;

public class AppState {

    public static HashMap<String, String> lookupMap = new HashMap<>();
    public static String presenterAppPath;
    public static int presenterAppVersion;
    public static JSONObject subscription;
    public static boolean isPremium;
    public static boolean restartRequired;
    public static boolean serverStarted;
}
