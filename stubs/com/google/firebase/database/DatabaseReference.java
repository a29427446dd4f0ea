package com.google.firebase.database;

import java.util.HashMap;

/** Stand-in for a place in the database: its value is kept under its path. */
public class DatabaseReference {

    private static final HashMap<String, Object> values = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Synchronous and exact-path only, whereas Firebase answers later and includes the
        // children's values.
        listener.onDataChange(new DataSnapshot(values.get(path)));
    }

    public void setValue(Object value) {
        values.put(path, value);
    }
}
