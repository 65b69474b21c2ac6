/*
 * Immutable value for one chat room: its id, the client user and agent ids, an activate flag, room
 * and agent status strings, and an agent name. Unlike the status strings, the agent name is not
 * checked at construction and may be null. equals and hashCode include every field and handle that
 * null explicitly.
 */
package app.chat.model;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRoom {
    public final long chatRoomId;
    public final long clientUserId;
    public final long agentId;
    public final boolean activate;
    public final String chatRoomStatus;
    public final String agentStatus;
    /**
     * May be null; hashCode maps a null name to 0, and equals uses areEqual, which treats two null
     * names as equal.
     */
    public final String agentName;

    @Override
    public final int hashCode() {
        // The activate flag adds 1 or 0 to the folded ids before that sum is multiplied by 31, so
        // it changes every step of the hash that follows.
        return (this.agentName == null ? 0 : this.agentName.hashCode()) + ObjectUtils.hashString(this.agentStatus, ObjectUtils.hashString(this.chatRoomStatus, ((this.activate ? 1 : 0) + BuilderHelpers.hashLong(this.agentId, BuilderHelpers.hashLong(this.clientUserId, Long.hashCode(this.chatRoomId) * 31, 31), 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // This label keeps the full field name chatRoomId, where the other models print their id
        // as id.
        StringBuilder builder = ObjectUtils.newBuilder("ChatRoom(chatRoomId=");
        builder.append(this.chatRoomId);
        builder.append(", clientUserId=");
        builder.append(this.clientUserId);
        builder.append(", agentId=");
        builder.append(this.agentId);
        builder.append(", activate=");
        builder.append(this.activate);
        builder.append(", chatRoomStatus=");
        builder.append(this.chatRoomStatus);
        builder.append(", agentStatus=");
        builder.append(this.agentStatus);
        builder.append(", agentName=");
        return ObjectUtils.appendClosing(builder, this.agentName, ')');
    }

    /**
     * Only the two status strings are checked for null; agentName is accepted as null, and the ids
     * and the flag are stored as given.
     */
    public ChatRoom(long chatRoomId, long clientUserId, long agentId, boolean activate, String chatRoomStatus, String agentStatus, String agentName) {
        Intrinsics.checkNotNullParameter(chatRoomStatus, "chatRoomStatus");
        Intrinsics.checkNotNullParameter(agentStatus, "agentStatus");
        this.chatRoomId = chatRoomId;
        this.clientUserId = clientUserId;
        this.agentId = agentId;
        this.activate = activate;
        this.chatRoomStatus = chatRoomStatus;
        this.agentStatus = agentStatus;
        this.agentName = agentName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ChatRoom)) {
            return false;
        }
        ChatRoom chatRoom = (ChatRoom) obj;
        // Ids and the flag are compared first as primitives, then the two statuses, and agentName
        // decides last.
        if (this.chatRoomId != chatRoom.chatRoomId) {
            return false;
        }
        if (this.clientUserId != chatRoom.clientUserId) {
            return false;
        }
        if (this.agentId != chatRoom.agentId) {
            return false;
        }
        if (this.activate != chatRoom.activate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatRoomStatus, chatRoom.chatRoomStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentStatus, chatRoom.agentStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.agentName, chatRoom.agentName);
    }
}
