/*
 * Holds one referee entry with value semantics over all five fields in constructor order. The
 * fields are a position index, a numeric id, and creation time, name and avatar as non-null
 * Strings.
 */
package app.referee;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class RefereeDbEntity {
    public final String avatar;
    public final String createdAt;
    public final int index;
    public final long id;
    public final String name;

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so index 4 seeds 124. Then id, createdAt and
        // name fold in, and avatar's hash is added last.
        int hashCode = Integer.hashCode(this.index) * 31;
        return this.avatar.hashCode() + ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.createdAt, BuilderHelpers.hashLong(this.id, hashCode, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("RefereeDbEntity(index=");
        builder.append(this.index);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", avatar=");
        return ObjectUtils.appendClosing(builder, this.avatar, ')');
    }

    public RefereeDbEntity(int index, long id, String createdAt, String name, String avatar) {
        // The checks run before assignment, so a null createdAt, name or avatar throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.index = index;
        this.id = id;
        this.createdAt = createdAt;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefereeDbEntity)) {
            return false;
        }
        RefereeDbEntity refereeDbEntity = (RefereeDbEntity) obj;
        // index is part of equality, so the same id at two positions gives two unequal entities.
        return this.index == refereeDbEntity.index && this.id == refereeDbEntity.id && Intrinsics.areEqual(this.createdAt, refereeDbEntity.createdAt) && Intrinsics.areEqual(this.name, refereeDbEntity.name) && Intrinsics.areEqual(this.avatar, refereeDbEntity.avatar);
    }
}
