/*
 * Declares suspend-style storage for DoctorRemoteKeys: a batch insert, a lookup by numeric id, and
 * removal of every stored key.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.DoctorRemoteKeys;

import java.util.List;

public interface DoctorRemoteKeysDao {
    Object insertAll(List<DoctorRemoteKeys> keys, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super DoctorRemoteKeys> Continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
