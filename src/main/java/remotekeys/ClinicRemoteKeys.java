/*
 * Stores an id and two nullable Integer keys, prevKey and nextKey, as fixed values. Two instances
 * are equal only when the id and both keys match, and a null key matches only null.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ClinicRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long id;

    public ClinicRemoteKeys(long id, Integer prevKey, Integer nextKey) {
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // For id 3, prevKey 1 and nextKey 2: (3 * 31 + 1) * 31 = 2914, then + 2 = 2916.
        // Long.hashCode folds the upper 32 bits of id into the lower ones, so a small non-negative
        // id hashes to itself.
        int result = (Long.hashCode(this.id) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("ClinicRemoteKeys(id=");
        sb.append(this.id);
        sb.append(", prevKey=");
        sb.append(this.prevKey);
        sb.append(", nextKey=");
        return ObjectUtils.appendClosing(sb, this.nextKey, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClinicRemoteKeys)) {
            return false;
        }
        ClinicRemoteKeys clinicRemoteKeys = (ClinicRemoteKeys) obj;
        // The id is compared as a long; the keys go through Intrinsics.areEqual, so the Integer
        // values are compared by value rather than by reference.
        if (this.id != clinicRemoteKeys.id || !Intrinsics.areEqual(this.prevKey, clinicRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, clinicRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
