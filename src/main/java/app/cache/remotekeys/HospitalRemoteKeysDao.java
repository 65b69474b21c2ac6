/*
 * Declares suspend-style storage for HospitalRemoteKeys: a batch insert, a lookup by numeric id,
 * and removal of every stored key.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.HospitalRemoteKeys;

import java.util.List;

public interface HospitalRemoteKeysDao {
    Object insertAll(List<HospitalRemoteKeys> keys, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super HospitalRemoteKeys> Continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
