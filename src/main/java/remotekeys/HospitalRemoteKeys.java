/*
 * Carries an id plus optional previous and next Integer keys as immutable fields. equals, hashCode
 * and toString each treat a null key as an ordinary value: null hashes as 0 and equals only null.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class HospitalRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long id;

    public HospitalRemoteKeys(long id, Integer prevKey, Integer nextKey) {
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // For id 0, prevKey 5 and nextKey 6: (0 * 31 + 5) * 31 = 155, plus 6 gives 161.
        int result = (Long.hashCode(this.id) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("HospitalRemoteKeys(id=");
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
        if (!(obj instanceof HospitalRemoteKeys)) {
            return false;
        }
        HospitalRemoteKeys hospitalRemoteKeys = (HospitalRemoteKeys) obj;
        // Intrinsics.areEqual compares the boxed keys with equals, so two separate Integer objects
        // holding the same number still count as equal.
        if (this.id != hospitalRemoteKeys.id || !Intrinsics.areEqual(this.prevKey, hospitalRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, hospitalRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
