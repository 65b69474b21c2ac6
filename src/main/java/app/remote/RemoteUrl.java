/*
 * Immutable value that pairs a URL with a numeric id and is compared and hashed on both fields
 * together.
 */
package app.remote;

import java.util.Objects;

public final class RemoteUrl {
    public final long id;
    public final String url;

    public RemoteUrl(String url, long id) {
        this.url = url;
        this.id = id;
    }

    @Override
    public String toString() {
        return "RemoteUrl(url=" + this.url + ", id=" + this.id + ')';
    }

    @Override
    public int hashCode() {
        // With a URL hash of 10 and an id of 3, the result is 31 * 10 + 3 = 313.
        return (this.url.hashCode() * 31) + Long.hashCode(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUrl)) {
            return false;
        }
        RemoteUrl other = (RemoteUrl) obj;
        return Objects.equals(this.url, other.url) && this.id == other.id;
    }
}
