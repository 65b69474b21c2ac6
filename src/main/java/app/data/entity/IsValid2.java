/*
 * Immutable validity record for a chat channel, with an id, the channel id, a validUntil string
 * and an isExpire flag. It appears as the isValid field of MidWideChatRoomEntity, whose equals and
 * hashCode call into this class's equals and hashCode. Equality compares all four fields.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class IsValid2 {
    public final long id;
    public final long chatChannelId;
    public final String validUntil;
    public final boolean isExpire;

    public IsValid2(long id, long chatChannelId, String validUntil, boolean isExpire) {
        this.id = id;
        this.chatChannelId = chatChannelId;
        this.validUntil = validUntil;
        this.isExpire = isExpire;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IsValid2)) {
            return false;
        }
        IsValid2 other = (IsValid2) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.chatChannelId != other.chatChannelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, other.validUntil)) {
            return false;
        }
        return this.isExpire == other.isExpire;
    }

    @Override
    public final int hashCode() {
        // The chain is seeded with Long.hashCode(id) * 31, then chatChannelId and validUntil are
        // folded in with multiplier 31. isExpire adds 1 or 0 at the end.
        int hash = ObjectUtils.hashString(this.validUntil, BuilderHelpers.hashLong(this.chatChannelId, Long.hashCode(this.id) * 31, 31), 31);
        return hash + (this.isExpire ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label is IsValid, not the class name, so logs show IsValid(id=...,
        // chatChannelId=..., validUntil=..., isExpire=...).
        StringBuilder builder = ObjectUtils.newBuilder("IsValid(id=");
        builder.append(this.id);
        builder.append(", chatChannelId=");
        builder.append(this.chatChannelId);
        builder.append(", validUntil=");
        builder.append(this.validUntil);
        builder.append(", isExpire=");
        builder.append(this.isExpire);
        builder.append(')');
        return builder.toString();
    }
}
