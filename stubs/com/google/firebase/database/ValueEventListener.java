package com.google.firebase.database;

/** Stand-in for the database's read callback. */
public interface ValueEventListener {
    /**
     * Firebase's listener also has onCancelled.
     */
    void onDataChange(DataSnapshot snapshot);
}
