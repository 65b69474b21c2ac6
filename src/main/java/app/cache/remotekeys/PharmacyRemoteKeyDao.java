/*
 * Suspending contract for pharmacy page keys: each method takes a continuation and returns Object,
 * the compiled shape of a Kotlin suspend function; deleteByQuery narrows deletion to one query
 * type.
 */
package app.cache.remotekeys;

import java.util.List;

import remotekeys.PharmacyRemoteKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PharmacyRemoteKeyDao {
    Object insertAll(List<PharmacyRemoteKeys> remoteKeys,
            Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByQuery(String queryType, Continuation<? super Unit> continuation);

    Object getById(long repoId, Continuation<? super PharmacyRemoteKeys> continuation);
}
