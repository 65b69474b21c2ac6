package app.cache.remotekeys;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remotekeys.AppointmentRemoteKeys;

import java.util.List;

/**
 * Rows are looked up by a long repoId, while the sibling remote-key DAOs here look rows up by a
 * long id.
 */
public interface AppointmentRemoteKeysDao {

    // Insert/Update keys, replacing rows that have the same repoId
    Object insertAll(List<AppointmentRemoteKeys> keys, Continuation<? super Unit> continuation);

    // Fetch the keys stored for a repoId, or null if there are none
    Object findByRepoId(long repoId, Continuation<? super AppointmentRemoteKeys> continuation);

    // Clear all stored keys
    Object deleteAll(Continuation<? super Unit> continuation);

    // Clear the keys of the listed (non-filter) appointments with this status
    Object deleteByKey(String status, Continuation<? super Unit> continuation);
}
