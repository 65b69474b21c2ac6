/*
 * Immutable snapshot of a chat room: its id, the client and agent ids, an activate flag, and three
 * nullable strings for the room status, agent status and agent name. equals checks the fields in
 * declaration order. hashCode folds the same fields in the same order, so equal rooms hash alike.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class ChatRoomEntity {
    public final long chatRoomId;
    public final long clientUserId;
    public final long agentId;
    public final boolean activate;
    public final String chatRoomStatus;
    public final String agentStatus;
    public final String agentName;

    /**
     * None of the strings is null-checked, so status and name fields may be null.
     */
    public ChatRoomEntity(long chatRoomId, long clientUserId, long agentId, boolean activate, String chatRoomStatus, String agentStatus, String agentName) {
        this.chatRoomId = chatRoomId;
        this.clientUserId = clientUserId;
        this.agentId = agentId;
        this.activate = activate;
        this.chatRoomStatus = chatRoomStatus;
        this.agentStatus = agentStatus;
        this.agentName = agentName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatRoomEntity)) {
            return false;
        }
        ChatRoomEntity other = (ChatRoomEntity) o;
        if (this.chatRoomId != other.chatRoomId) {
            return false;
        }
        if (this.clientUserId != other.clientUserId) {
            return false;
        }
        if (this.agentId != other.agentId) {
            return false;
        }
        if (this.activate != other.activate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatRoomStatus, other.chatRoomStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentStatus, other.agentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentName, other.agentName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // activate is added as 1 or 0 to the value left after agentId. That sum is then multiplied
        // by 31 before chatRoomStatus is folded in, so the flag sits in the middle of the chain
        // rather than at the end.
        int hash = ObjectUtils.hashString(this.chatRoomStatus, (BuilderHelpers.hashLong(this.agentId, BuilderHelpers.hashLong(this.clientUserId, Long.hashCode(this.chatRoomId) * 31, 31), 31) + (this.activate ? 1 : 0)) * 31, 31);
        String agentName = this.agentName;
        // agentName closes the chain with no multiply after it and adds 0 when it is null.
        return ObjectUtils.hashString(this.agentStatus, hash, 31) + (agentName == null ? 0 : agentName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("ChatRoomEntity(chatRoomId=");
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
}
