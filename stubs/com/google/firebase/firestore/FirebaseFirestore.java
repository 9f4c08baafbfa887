/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here and its
 * server can't be had). An in-memory store: collections of documents held as maps, queries that
 * filter, order and limit them, and snapshot listeners that fire on the main thread when they are
 * attached and again after every change. Only the members the app calls are here.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    final List<Runnable> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized LinkedHashMap<String, Map<String, Object>> documents(String collection) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    /**
     * Twenty lowercase hex characters, where Firestore draws its twenty from upper and lower case
     * letters and digits.
     */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    /** Writes or, with a null value, deletes one document, then lets every listener read again. */
    void write(String collection, String id, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) {
                documents(collection).remove(id);
            } else {
                documents(collection).put(id, new LinkedHashMap<>(data));
            }
        }
        List<Runnable> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        // Every listener runs, whichever collection was written, so it may get an unchanged
        // snapshot again; Firestore raises events only when the listened data changes.
        for (Runnable listener : current) {
            post(listener);
        }
    }

    ListenerRegistration listen(final Runnable listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        post(listener);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    listeners.remove(listener);
                }
            }
        };
    }

    private void post(final Runnable listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                boolean active;
                synchronized (FirebaseFirestore.this) {
                    active = listeners.contains(listener);
                }
                if (active) {
                    listener.run();
                }
            }
        });
    }
}
