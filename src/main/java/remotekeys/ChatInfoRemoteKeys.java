/*
 * Pairs an id with nullable previous and next Integer keys in an immutable object that is
 * compared, hashed and printed field by field. The constructor stores the keys as given, with no
 * null checks, so null is a normal value for both.
 */
package remotekeys;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ChatInfoRemoteKeys {
    public final Integer nextKey;
    public final Integer prevKey;

    public final long id;

    public ChatInfoRemoteKeys(long id, Integer prevKey, Integer nextKey) {
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public final int hashCode() {
        // The hash is (Long.hashCode(id) * 31 + prevKey) * 31 + nextKey, with 0 for a null key; id
        // 1, prevKey 4 and nextKey null give (31 + 4) * 31 = 1085.
        int result = (Long.hashCode(this.id) * 31 + (this.prevKey == null ? 0 : this.prevKey.hashCode())) * 31;
        Integer next = this.nextKey;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("ChatInfoRemoteKeys(id=");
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
        if (!(obj instanceof ChatInfoRemoteKeys)) {
            return false;
        }
        ChatInfoRemoteKeys chatInfoRemoteKeys = (ChatInfoRemoteKeys) obj;
        if (this.id != chatInfoRemoteKeys.id || !Intrinsics.areEqual(this.prevKey, chatInfoRemoteKeys.prevKey) || !Intrinsics.areEqual(this.nextKey, chatInfoRemoteKeys.nextKey)) {
            return false;
        }
        return true;
    }
}
