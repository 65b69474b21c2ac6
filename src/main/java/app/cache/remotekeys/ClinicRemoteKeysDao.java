package app.cache.remotekeys;

import remotekeys.ClinicRemoteKeys;

import java.util.List;

/**
 * findById yields null when no clinic_remote_keys row has the given id.
 */
public interface ClinicRemoteKeysDao {
    Object insertAll(List<ClinicRemoteKeys> keys, go.c<? super co.d_2> continuation);

    Object findById(long id, go.c<? super ClinicRemoteKeys> Continuation);

    Object deleteAll(go.c<? super co.d_2> continuation);
}
