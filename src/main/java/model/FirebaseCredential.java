package model;

import no.e_2;

public final class FirebaseCredential {
    public final String data;

    @Override
    public final boolean equals(Object obj) {
        String str = this.data;
        return (obj instanceof FirebaseCredential) && e_2.a(str, ((FirebaseCredential) obj).data);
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
