// Stand-in for Firebase Auth (com.google.firebase.auth, a sign-in service, not served here): signs in with the
// custom token the app's backend hands out, keeps the signed-in user until signOut. Nothing is sent anywhere.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        currentUser = new FirebaseUser(token);
        AuthResult result = new AuthResult(currentUser);
        return Tasks.forResult(result);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
