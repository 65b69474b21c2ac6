// Stand-in for Cloud Firestore (not served here): a field name, or the document id.
package com.google.firebase.firestore;

public final class FieldPath {
    static final String DOCUMENT_ID = "__name__";
    private static final FieldPath ID = new FieldPath(DOCUMENT_ID);
    final String name;

    private FieldPath(String name) {
        this.name = name;
    }

    public static FieldPath documentId() {
        return ID;
    }

    public static FieldPath of(String... names) {
        return new FieldPath(String.join(".", names));
    }

    @Override
    public String toString() {
        return name;
    }
}
