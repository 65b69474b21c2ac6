/*
 * Wraps one queue identifier string as an immutable value whose equality and hash come from that
 * id alone.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatQueueEntity {
    public final String id;

    public ChatQueueEntity(String id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatQueueEntity)) {
            return false;
        }
        ChatQueueEntity chatQueueEntity = (ChatQueueEntity) obj;
        if (!Intrinsics.areEqual(this.id, chatQueueEntity.id)) {
            return false;
        }
        return true;
    }

    /**
     * Requires a non-null id, since it calls hashCode on it directly.
     */
    public int hashCode() {
        return this.id.hashCode();
    }

    /**
     * For id "q1" the result reads ChatQueueEntity(id=ChatQueueEntityId(value=q1)).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatQueueEntity(id=");
        // the id is printed in the form of its wrapper type
        sb.append((Object) ("ChatQueueEntityId(value=" + this.id + ')'));
        sb.append(')');
        return sb.toString();
    }
}
