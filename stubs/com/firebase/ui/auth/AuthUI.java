package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the sign-in screen: no sign-in service here, so it closes at once, cancelled. */
public class AuthUI extends Activity {

    public static Intent signInIntent(Context context) {
        return new Intent(context, AuthUI.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing without setResult gives the caller RESULT_CANCELED, whereas FirebaseUI returns
        // the chosen account.
        finish();
    }
}
