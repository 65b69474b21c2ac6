/*
 * Records an id together with nullable previous and next Integer keys, fixed at construction.
 * Equality needs the id and both keys to match; hashing and the text form follow the same three
 * fields in the same order.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class NotificationRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long id;

    public NotificationRemoteKeys(long id, Integer prevKey, Integer nextKey) {
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // For id 7, prevKey 2 and nextKey 4: (7 * 31 + 2) * 31 = 6789, then + 4 = 6793.
        int result = (Long.hashCode(this.id) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("NotificationRemoteKeys(id=");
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
        if (!(obj instanceof NotificationRemoteKeys)) {
            return false;
        }
        NotificationRemoteKeys notificationRemoteKeys = (NotificationRemoteKeys) obj;
        // Any null key equals only a null key on the other side, because Intrinsics.areEqual
        // returns true for two nulls.
        if (this.id != notificationRemoteKeys.id || !Intrinsics.areEqual(this.prevKey, notificationRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, notificationRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
