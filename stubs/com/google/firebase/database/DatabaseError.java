/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). The in-memory
 * database never cancels a listener, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
    /**
     * Has no getMessage or getCode, which the Firebase class offers.
     */
    private DatabaseError() {
    }
}
