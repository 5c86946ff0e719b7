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
        // Keys are not checked here, whereas the Firebase client throws DatabaseException for a
        // key containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path + "/" + key);
    }

    /**
     * Stores a String, number, Boolean, Map or List here (null deletes the node) and tells the
     * listeners it touches.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The listener gets the value now, on the main thread, and again on each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, false);
        return listener;
    }

    /** The listener gets the value once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(path, listener, true);
    }

    /** The listener, added here, is called no more. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
