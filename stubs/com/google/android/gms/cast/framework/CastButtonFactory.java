package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;

/** Stand-in for the Cast button: with no device to cast to, the button stays hidden. */
public class CastButtonFactory {

    public static void setUpMediaRouteButton(Context context, Menu menu, int itemId) {
        // Always hides the item; the real factory gives it a Cast route selector.
        menu.findItem(itemId).setVisible(false);
    }
}
