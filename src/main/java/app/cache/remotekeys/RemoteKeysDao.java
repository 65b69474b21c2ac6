/*
 * Declares suspend-style storage for NotificationRemoteKeys: a batch insert, a lookup by numeric
 * id whose Continuation carries the result, and removal of every stored key.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.NotificationRemoteKeys;

import java.util.List;

public interface RemoteKeysDao {
    Object insertAll(List<NotificationRemoteKeys> keys, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super NotificationRemoteKeys> Continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
