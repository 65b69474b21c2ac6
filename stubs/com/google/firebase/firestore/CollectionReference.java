// Stand-in for Cloud Firestore (not served here): a collection, whose documents are read through Query.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/**
 * document(id) only trims slashes and joins the path, where Firestore rejects an id that makes an
 * invalid document path.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document() {
        return document(DocumentReference.autoId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.trim(id));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        return ref.set(data).continueWith(t -> ref);
    }
}
