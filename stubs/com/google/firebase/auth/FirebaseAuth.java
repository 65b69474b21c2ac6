// Stand-in for Firebase Auth (com.google.firebase.auth, a sign-in service, not served here): signs in with the
// custom token the app's backend hands out, keeps the signed-in user until signOut. Nothing is sent anywhere.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    /** The application the instance belongs to. */
    private static Object owner;
    private FirebaseUser currentUser;

    /**
     * One per run of the app (its Application): the signed-in user is kept in the app's data, which a host that
     * starts the app again in the same process (each Robolectric test does) gives each run afresh.
     */
    public static synchronized FirebaseAuth getInstance() {
        Object app = currentApplication();
        if (instance == null || owner != app) {
            instance = new FirebaseAuth();
            owner = app;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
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
