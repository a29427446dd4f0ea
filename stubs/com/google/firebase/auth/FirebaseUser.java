package com.google.firebase.auth;

import android.net.Uri;

/** Stand-in for a signed-in account. */
public class FirebaseUser {

    private final String uid, displayName, phoneNumber, email;
    private final Uri photoUrl;

    /**
     * Firebase's FirebaseUser is abstract with no public constructor, whereas here any code can
     * build one.
     */
    public FirebaseUser(String uid, String displayName, String phoneNumber, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
