/*
 * Wraps a single string as a value object whose equality and hash depend only on that string.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChatQueue2 {
    public final String value;

    @Override
    public final String toString() {
        // Prints the value nested in a second wrapper name, so a value of q1 gives
        // ChatQueue(id=ChatQueueId(value=q1)).
        return ObjectUtils.newBuilder("ChatQueue(id=").append("ChatQueueId(value=" + this.value + ")").append(')').toString();
    }

    public ChatQueue2(String value) {
        this.value = value;
    }

    /** The queue entry's document id (what toString prints as its ChatQueueId). */
    public final String getId() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, returns false.
        if (!(obj instanceof ChatQueue2)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ChatQueue2) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
