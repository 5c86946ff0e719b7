/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the
 * in-memory tree.
 */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /** Stores a String, number, Boolean, Map or List here and tells the listeners it touches. */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The listener gets the value now, on the main thread, and again on each change. */
    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
    }
}
