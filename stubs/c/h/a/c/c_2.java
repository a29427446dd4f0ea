package c.h.a.c;

import android.util.Log;

/** Replacement for the image loader's logger. */
public class c_2 {

    public static void a(String message) {
        c(Log.DEBUG, null, message);
    }

    public static void c(int priority, Throwable error, String message) {
        Log.println(priority, "ImageLoader", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
