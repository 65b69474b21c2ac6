/*
 * Holds a repoId with an optional previous key and an optional next key, as an immutable value
 * whose equals, hashCode and toString all cover these three fields. Either key may be null; a null
 * key hashes as 0 and equals only another null.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class AppointmentRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long repoId;

    public AppointmentRemoteKeys(long repoId, Integer prevKey, Integer nextKey) {
        this.repoId = repoId;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // Starts from repoId * 31, adds prevKey, multiplies by 31 again and adds nextKey; for
        // repoId 2, prevKey null and nextKey 3 this is (62 + 0) * 31 + 3 = 1925.
        int result = (Long.hashCode(this.repoId) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("AppointmentRemoteKeys(repoId=");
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
        if (!(obj instanceof AppointmentRemoteKeys)) {
            return false;
        }
        AppointmentRemoteKeys appointmentRemoteKeys = (AppointmentRemoteKeys) obj;
        if (this.repoId != appointmentRemoteKeys.repoId || !Intrinsics.areEqual(this.prevKey, appointmentRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, appointmentRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
