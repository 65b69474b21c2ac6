/*
 * Suspending contract for referee page keys: bulk insert, full delete and a lookup by repoId, each
 * returning Object in place of a Kotlin suspend result.
 */
package app.cache.remotekeys;

import java.util.List;

import remotekeys.RefereeRemoteKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RefereeRemoteKeyDao {
    Object insertAll(List<RefereeRemoteKeys> remoteKeys, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getById(long repoId, Continuation<? super RefereeRemoteKeys> continuation);
}
