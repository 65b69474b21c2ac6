// Stand-in for Cloud Firestore (not served here): told of each snapshot, or of the error that ended listening.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
