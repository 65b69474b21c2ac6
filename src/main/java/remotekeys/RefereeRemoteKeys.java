/*
 * Pairs a repoId with nullable previous and next Integer keys in an immutable value. equals,
 * hashCode and toString all cover the three fields, and a null key is accepted throughout.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class RefereeRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long repoId;

    public RefereeRemoteKeys(long repoId, Integer prevKey, Integer nextKey) {
        this.repoId = repoId;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // For repoId 1, prevKey 1 and nextKey null: (31 + 1) * 31 = 992, plus 0 for the null key.
        int result = (Long.hashCode(this.repoId) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("RefereeRemoteKeys(repoId=");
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
        if (!(obj instanceof RefereeRemoteKeys)) {
            return false;
        }
        RefereeRemoteKeys refereeRemoteKeys = (RefereeRemoteKeys) obj;
        // Checks the repoId first, then each key through Intrinsics.areEqual; the first mismatch
        // returns false.
        if (this.repoId != refereeRemoteKeys.repoId || !Intrinsics.areEqual(this.prevKey, refereeRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, refereeRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
