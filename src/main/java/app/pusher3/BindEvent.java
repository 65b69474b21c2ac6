/*
 * Immutable value pairing a pick-up flag with a user id, with equality, hashing and text built
 * from both.
 */
package app.pusher3;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BindEvent {
    public final boolean pickUp;
    public final String userId;

    public BindEvent(boolean pickUp, String userId) {
        this.pickUp = pickUp;
        this.userId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindEvent)) {
            return false;
        }
        BindEvent bindEvent = (BindEvent) obj;
        if (this.pickUp != bindEvent.pickUp) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, bindEvent.userId);
    }

    public int hashCode() {
        // The flag adds 31 when true. Example: userId "a" hashes to 97, giving 128 when pickUp is
        // true and 97 when it is false.
        return this.userId.hashCode() + ((this.pickUp ? 1 : 0) * 31);
    }

    public String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("BindEvent(pickUp=").append(this.pickUp).append(", userId=");
        return ObjectUtils.appendClosing(builder, this.userId, ')');
    }
}
