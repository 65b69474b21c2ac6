/*
 * Immutable connection details for a chat room: chat id, identity, token and an activation flag.
 * Only token must be non-null, and the other strings may be null. Equality and hashing cover all
 * four fields, and the hash folds them in order with multiplier 31.
 */
package app.pusher3;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectRoom2 {
    public final String chatId;
    public final String identity;
    public final String token;
    public final boolean chatActivate;

    public ConnectRoom2(String chatId, String identity, String token, boolean chatActivate) {
        // Only token is required; chatId and identity may be null, and equals handles them
        // null-safely.
        Intrinsics.checkNotNullParameter(token, "token");
        this.chatId = chatId;
        this.identity = identity;
        this.token = token;
        this.chatActivate = chatActivate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectRoom2)) {
            return false;
        }
        ConnectRoom2 connectRoom2 = (ConnectRoom2) obj;
        return Intrinsics.areEqual(this.chatId, connectRoom2.chatId) && Intrinsics.areEqual(this.identity, connectRoom2.identity) && Intrinsics.areEqual(this.token, connectRoom2.token) && this.chatActivate == connectRoom2.chatActivate;
    }

    public int hashCode() {
        // A null chatId starts the hash at 0 instead of failing.
        int hashCode = (this.chatId == null ? 0 : this.chatId.hashCode()) * 31;
        int withIdentity = ObjectUtils.hashString(this.identity, hashCode, 31);
        int withToken = ObjectUtils.hashString(this.token, withIdentity, 31);
        // The flag adds 1 when true and 0 when false, with no multiplier after the token step.
        return withToken + (this.chatActivate ? 1 : 0);
    }

    public String toString() {
        // The printed prefix is ConnectRoom, without the 2, so log text does not match the class
        // name.
        StringBuilder builder = ObjectUtils.newBuilder("ConnectRoom(chatId=");
        builder.append(this.chatId);
        builder.append(", identity=");
        builder.append(this.identity);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", chatActivate=");
        return ObjectUtils.appendClosing(builder, this.chatActivate, ')');
    }
}
