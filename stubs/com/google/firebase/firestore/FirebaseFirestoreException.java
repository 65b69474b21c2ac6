// Stand-in for Cloud Firestore (not served here): a failed read, write or listen.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
