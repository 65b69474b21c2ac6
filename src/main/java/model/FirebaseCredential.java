/*
 * Wraps one data string as a value object; equality and hash depend only on that string, and
 * toString prints it inline as FirebaseCredential(data=...).
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseCredential {
    public final String data;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FirebaseCredential) && Intrinsics.areEqual(this.data, ((FirebaseCredential) obj).data);
    }

    public FirebaseCredential(String data) {
        this.data = data;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "FirebaseCredential(data=" + this.data + ")";
    }
}
