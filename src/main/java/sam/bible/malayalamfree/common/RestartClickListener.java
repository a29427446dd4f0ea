/*
 * Dialog button handler that recreates the given activity. This destroys it and builds a new
 * instance, so changed theme settings take effect.
 */
package sam.bible.malayalamfree.common;

import android.app.Activity;
import android.content.DialogInterface;

public class RestartClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public RestartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recreate();
    }
}
