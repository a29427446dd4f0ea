package com.google.firebase.auth;

/** Stand-in for the sign-in service: nobody is signed in unless a caller sets currentUser. */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * Firebase has no such field; there, signing in sets the user.
     */
    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
