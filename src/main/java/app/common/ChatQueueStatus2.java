/*
 * Immutable value pairing a cancel flag with an optional message, with value-based equality, hash
 * and text form. Two instances with the same flag and equal or both-null messages are equal and
 * hash alike.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class ChatQueueStatus2 {

    public final boolean cancelChatQueue;
    public final String message;

    /**
     * The text opens with the label "Status(" rather than the class name; the builder, the message
     * and ')' then go to ObjectUtils.appendClosing, whose result is returned.
     */
    public final String toString() {
        StringBuilder m = ObjectUtils.newBuilder("Status(cancelChatQueue=");
        m.append(this.cancelChatQueue);
        m.append(", message=");
        return ObjectUtils.appendClosing(m, this.message, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatQueueStatus2)) {
            return false;
        }
        ChatQueueStatus2 chatQueueStatus2 = (ChatQueueStatus2) obj;
        if (this.cancelChatQueue != chatQueueStatus2.cancelChatQueue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, chatQueueStatus2.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        boolean cancel = this.cancelChatQueue;
        int cancelHash = 1;
        int messageHash = 0;
        // The flag counts as 1 when true and 0 when false, so a true flag with a null message
        // hashes to 31.
        if (!cancel) {
            cancelHash = 0;
        }
        int result = cancelHash * 31;
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return result + messageHash;
    }

    public ChatQueueStatus2(boolean cancelChatQueue, String message) {
        this.cancelChatQueue = cancelChatQueue;
        this.message = message;
    }

}
