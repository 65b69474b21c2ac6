// Stand-in for Cloud Firestore (com.google.firebase.firestore, not served here): an in-memory document store
// with collections, documents, filtered/ordered/limited queries and snapshot listeners, for the members the app calls.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /** The application the instance belongs to. */
    private static Object owner;

    /** Document path ("doctor_chat/12/messages/abc") to its fields. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Runnable> listeners = new ArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    /**
     * One store per run of the app (its Application), as the local backend is one per run: a host that starts the app
     * again in the same process (each Robolectric test does) gets an empty store, so what an earlier run wrote, and
     * the listeners of its screens, don't reach the next.
     */
    public static synchronized FirebaseFirestore getInstance() {
        Object app = currentApplication();
        if (instance == null || owner != app) {
            instance = new FirebaseFirestore();
            owner = app;
        }
        return instance;
    }

    static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (started && !settings.equals(this.settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed.");
        }
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, trim(path));
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    synchronized Map<String, Object> read(String path) {
        started = true;
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** Writes (merge adds to the stored fields), or deletes with null data; then tells every listener. */
    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            started = true;
            if (data == null) {
                documents.remove(path);
            } else {
                Map<String, Object> stored = merge && documents.containsKey(path)
                        ? new LinkedHashMap<>(documents.get(path)) : new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    Object value = e.getValue();
                    if (value == FieldValue.DELETE) stored.remove(e.getKey());
                    else if (value == FieldValue.SERVER_TIMESTAMP) stored.put(e.getKey(), Timestamp.now());
                    else if (value instanceof FieldValue.ArrayUnion) {
                        List<Object> array = stored.get(e.getKey()) instanceof List ? new ArrayList<>((List<?>) stored.get(e.getKey())) : new ArrayList<>();
                        for (Object element : ((FieldValue.ArrayUnion) value).elements) if (!array.contains(element)) array.add(element);
                        stored.put(e.getKey(), array);
                    }
                    else stored.put(e.getKey(), value);
                }
                documents.put(path, stored);
            }
        }
        notifyListeners();
    }

    synchronized List<String> documentsOf(String collectionPath) {
        started = true;
        List<String> paths = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : documents.keySet()) {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) paths.add(path);
        }
        return paths;
    }

    ListenerRegistration listen(Runnable onChange) {
        synchronized (this) {
            listeners.add(onChange);
        }
        onMain(onChange);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.remove(onChange);
            }
        };
    }

    private void notifyListeners() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) onMain(listener);
    }

    /** Listeners are told on the main thread, as Firestore does. */
    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
