/*
 * Holds a record of a long id, a creation-time string, a name and an avatar string, all required
 * non-null, and compares it by value over all four fields.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Referee2 {
    public final long id;
    public final String createdAt;
    public final String name;
    public final String avatar;

    @Override
    public final int hashCode() {
        // id seeds the hash through Long.hashCode, and createdAt and name are folded in with
        // multiplier 31. avatar, which the constructor guarantees is non-null, is added last
        // without a multiply.
        int hash = Long.hashCode(this.id) * 31;
        hash = ObjectUtils.hashString(this.createdAt, hash, 31);
        hash = ObjectUtils.hashString(this.name, hash, 31);
        return this.avatar.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed name is Referee rather than Referee2, so log output does not match the class
        // name.
        StringBuilder sb = ObjectUtils.newBuilder("Referee(id=");
        sb.append(this.id);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        return ObjectUtils.appendClosing(sb, this.avatar, ')');
    }

    public Referee2(long id, String createdAt, String name, String avatar) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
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
        if (!(obj instanceof Referee2)) {
            return false;
        }
        Referee2 referee2 = (Referee2) obj;
        // The long id is compared first with !=, so differing ids return false without any string
        // comparison.
        if (this.id != referee2.id || !Intrinsics.areEqual(this.createdAt, referee2.createdAt) || !Intrinsics.areEqual(this.name, referee2.name) || !Intrinsics.areEqual(this.avatar, referee2.avatar)) {
            return false;
        }
        return true;
    }
}
