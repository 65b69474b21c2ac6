/*
 * Holds a repoId with optional previous and next Integer keys, all final. Equality, hashing and
 * printing use the repoId first and then the two keys, and either key may be null.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class PharmacyRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long repoId;

    public PharmacyRemoteKeys(long repoId, Integer prevKey, Integer nextKey) {
        this.repoId = repoId;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // For repoId 4, prevKey 0 and nextKey 1 this gives (124 + 0) * 31 + 1 = 3845, the same as
        // with a null prevKey, since null also adds 0; equals still tells the two apart, because
        // areEqual never treats 0 and null as equal.
        int result = (Long.hashCode(this.repoId) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("PharmacyRemoteKeys(repoId=");
        sb.append(this.repoId);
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
        if (!(obj instanceof PharmacyRemoteKeys)) {
            return false;
        }
        PharmacyRemoteKeys pharmacyRemoteKeys = (PharmacyRemoteKeys) obj;
        if (this.repoId != pharmacyRemoteKeys.repoId || !Intrinsics.areEqual(this.prevKey, pharmacyRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, pharmacyRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
