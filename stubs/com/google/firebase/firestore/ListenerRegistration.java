// Stand-in for Cloud Firestore (not served here): ends a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
