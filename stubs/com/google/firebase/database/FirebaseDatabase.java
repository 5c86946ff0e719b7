/*
 * Stand-in for the Firebase Realtime Database client, which can't be had here (see README).
 * The database is a JSON tree held in memory, read at first use from the file that the system
 * property "firebase.database.file" names; unset means an empty database.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private final JSONObject root;
    private final List<Registration> registrations = new ArrayList<>();

    /** A listener, the path it watches, and whether it is dropped after its first value. */
    private static class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean once;

        Registration(String path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no FirebaseApp to be set up first, unlike the Firebase client, which throws
        // IllegalStateException without one.
        if (instance == null) {
            String file = System.getProperty(FILE_PROPERTY);
            try {
                instance = new FirebaseDatabase(file == null ? new JSONObject()
                        : new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read database file " + file, e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }

    synchronized void set(String path, Object value) {
        JSONObject parent = root;
        String[] keys = path.split("/");
        try {
            for (int i = 0; i < keys.length - 1; i++) {
                JSONObject child = parent.optJSONObject(keys[i]);
                if (child == null) {
                    child = new JSONObject();
                    parent.put(keys[i], child);
                }
                parent = child;
            }
            if (value == null) {
                // Removing the last child leaves the parent as an empty object that get returns,
                // whereas in Firebase a node without children no longer exists and reads as null.
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.put(keys[keys.length - 1], JSONObject.wrap(value));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        for (Registration registration : registrations) {
            String watched = registration.path;
            // A listener is notified on every write at, above or below its path, even when the
            // written value is what was already stored.
            if (watched.equals(path) || watched.startsWith(path + "/") || path.startsWith(watched + "/")) {
                deliver(registration);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).path.equals(path) && registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    /**
     * Posts the node's value as it is now to the main thread, as the real client calls back; a
     * listener removed before then is not called.
     */
    private void deliver(final Registration registration) {
        final DataSnapshot snapshot = new DataSnapshot(copy(get(registration.path)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                    if (registration.once) {
                        registrations.remove(registration);
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private static Object copy(Object value) {
        try {
            return value instanceof JSONObject ? new JSONObject(value.toString()) : value;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
