/*
 * Click handler that starts the sign-in screen for a result with request code 100. The activity's
 * result handling must match that code.
 */
package sam.bible.malayalamfree.listeners;

import android.app.Activity;
import android.view.View;

import com.firebase.ui.auth.AuthUI;

public class SignInClickListener implements View.OnClickListener {

    private final Activity activity;

    public SignInClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(AuthUI.signInIntent(activity), 100);
    }
}
