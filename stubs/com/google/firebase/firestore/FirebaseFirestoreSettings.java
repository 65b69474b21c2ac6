// Stand-in for Cloud Firestore's settings (not served here): only the persistence flag the app sets.
package com.google.firebase.firestore;

/**
 * Holds only the persistence flag, true by default as in Firestore; the store here stays in memory
 * either way.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        this.persistenceEnabled = builder.persistenceEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseFirestoreSettings && ((FirebaseFirestoreSettings) o).persistenceEnabled == persistenceEnabled;
    }

    @Override
    public int hashCode() {
        return persistenceEnabled ? 1 : 0;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public boolean isPersistenceEnabled() {
            return persistenceEnabled;
        }

        public Builder setPersistenceEnabled(boolean enabled) {
            this.persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
