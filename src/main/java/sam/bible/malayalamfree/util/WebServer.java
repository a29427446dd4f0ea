/*
 * Serves the files under root over HTTP on all interfaces at the given port. start returns while a
 * background thread serves. Failures, such as a port already in use, are only logged.
 */
package sam.bible.malayalamfree.util;

import android.content.Context;
import android.util.Log;

import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

public class WebServer {

    public static void startServer(Context context, int port, String root) {
        try {
            new SimpleWebServer(null, port, new File(root), true).start();
        } catch (IOException e) {
            Log.e("WebServer", "Can't serve " + root + " on port " + port, e);
        }
    }
}
