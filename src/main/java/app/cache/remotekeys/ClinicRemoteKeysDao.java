/*
 * Declares suspend-style storage for ClinicRemoteKeys: a batch insert, a lookup by numeric id, and
 * removal of every stored key.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.ClinicRemoteKeys;

import java.util.List;

public interface ClinicRemoteKeysDao {
    Object insertAll(List<ClinicRemoteKeys> keys, Continuation<? super Unit> continuation);

    Object findById(long id, Continuation<? super ClinicRemoteKeys> Continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
