// Stand-in for Firebase Auth (not served here): the signed-in user, named by the custom token it signed in with.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
