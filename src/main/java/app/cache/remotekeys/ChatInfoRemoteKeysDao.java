/*
 * Declares suspend-style storage for ChatInfoRemoteKeys: a batch insert, a lookup by numeric id,
 * and removal of every stored key.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.ChatInfoRemoteKeys;

import java.util.List;

public interface ChatInfoRemoteKeysDao {
    Object insertAll(List<ChatInfoRemoteKeys> keys, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super ChatInfoRemoteKeys> Continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
