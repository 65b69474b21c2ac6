/*
 * Immutable wrapper around one credential string. It equals another object only when that object
 * is of this type and its data matches.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseCredentialEntity {
    public final String data;

    public boolean equals(Object obj) {
        String data = this.data;
        if (obj instanceof FirebaseCredentialEntity) {
            return Intrinsics.areEqual(data, ((FirebaseCredentialEntity) obj).data);
        }
        return false;
    }

    /**
     * data must be non-null here, as it is dereferenced directly.
     */
    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "FirebaseCredentialEntity(data=" + this.data + ')';
    }

    public FirebaseCredentialEntity(String data) {
        this.data = data;
    }
}
