// Stand-in for Cloud Firestore (not served here): write sentinels, replaced by the store when written.
package com.google.firebase.firestore;

public abstract class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue() {};
    static final FieldValue DELETE = new FieldValue() {};

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
