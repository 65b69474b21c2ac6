/*
 * Immutable record of a referred person with id, creation time, name and avatar. equals, hashCode
 * and toString follow that order.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RefereeEntity {
    public final String avatar;
    /**
     * The creation time stays as text, so two entities holding differently formatted strings for
     * the same moment are unequal.
     */
    public final String createdAt;
    public final long id;
    public final String name;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefereeEntity)) {
            return false;
        }
        RefereeEntity refereeEntity = (RefereeEntity) obj;
        if (this.id != refereeEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, refereeEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, refereeEntity.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, refereeEntity.avatar);
    }

    public int hashCode() {
        return (((((Long.hashCode(this.id) * 31) + this.createdAt.hashCode()) * 31) + this.name.hashCode()) * 31) + this.avatar.hashCode();
    }

    public String toString() {
        return "RefereeEntity(id=" + this.id + ", createdAt=" + this.createdAt + ", name=" + this.name + ", avatar=" + this.avatar + ')';
    }

    /**
     * Rejects null for each of the three strings, in the order createdAt, name, avatar, and names
     * the first null one in the thrown NullPointerException. That lets hashCode dereference them
     * all.
     */
    public RefereeEntity(long id, String createdAt, String name, String avatar) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.id = id;
        this.createdAt = createdAt;
        this.name = name;
        this.avatar = avatar;
    }
}
