/*
 * Immutable Pusher connection settings made of an API key and a cluster name, both fixed by the
 * no-argument constructor. Equality, hashing and text use both fields.
 */
package app.pusher3;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PusherParams {
    public final String apiKey;
    public final String clusterName;

    public PusherParams() {
        // Both fields are constants, so every instance is equal to every other and has the same
        // hash.
        this.apiKey = "YOUR_PUSHER_APP_KEY";
        this.clusterName = "ap1";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PusherParams)) {
            return false;
        }
        PusherParams pusherParams = (PusherParams) obj;
        return Intrinsics.areEqual(this.apiKey, pusherParams.apiKey) && Intrinsics.areEqual(this.clusterName, pusherParams.clusterName);
    }

    public int hashCode() {
        return this.clusterName.hashCode() + (this.apiKey.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("PusherParams(apiKey=");
        // The key is printed wrapped as ApiKey(value=...).
        builder.append((Object) ("ApiKey(value=" + this.apiKey + ")"));
        builder.append(", clusterName=");
        return ObjectUtils.appendClosing(builder, this.clusterName, ')');
    }
}
