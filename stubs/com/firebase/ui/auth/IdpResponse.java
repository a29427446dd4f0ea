package com.firebase.ui.auth;

import android.content.Intent;

/** Stand-in for the sign-in result: no sign-in service here, so a result carries nothing. */
public class IdpResponse {

    public static IdpResponse fromResultIntent(Intent data) {
        // Always null here; FirebaseUI returns the response when the intent carries one.
        return null;
    }
}
