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

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(java.util.Arrays.asList(elements));
    }

    /** Adds each element the stored array lacks (the field becomes the array when it holds none). */
    static final class ArrayUnion extends FieldValue {
        final java.util.List<Object> elements;

        ArrayUnion(java.util.List<Object> elements) {
            this.elements = elements;
        }
    }
}
