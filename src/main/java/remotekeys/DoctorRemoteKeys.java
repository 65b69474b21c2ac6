/*
 * Keeps an id alongside nullable previous and next Integer keys; nothing changes after
 * construction, and equals and hashCode both depend on all three values, so instances work as map
 * keys.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class DoctorRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long id;

    public DoctorRemoteKeys(long id, Integer prevKey, Integer nextKey) {
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // With id 10 and both keys null the result is (10 * 31 + 0) * 31 + 0 = 9610; a null key
        // always adds 0.
        int result = (Long.hashCode(this.id) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("DoctorRemoteKeys(id=");
        sb.append(this.id);
        sb.append(", prevKey=");
        // A null prevKey prints as null, since StringBuilder.append writes that text for a null
        // object.
        sb.append(this.prevKey);
        sb.append(", nextKey=");
        return ObjectUtils.appendClosing(sb, this.nextKey, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorRemoteKeys)) {
            return false;
        }
        DoctorRemoteKeys doctorRemoteKeys = (DoctorRemoteKeys) obj;
        if (this.id != doctorRemoteKeys.id || !Intrinsics.areEqual(this.prevKey, doctorRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, doctorRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
