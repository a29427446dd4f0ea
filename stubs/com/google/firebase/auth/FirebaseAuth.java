package com.google.firebase.auth;

/** Stand-in for the sign-in service: nobody is signed in unless a caller sets the user in f. */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
