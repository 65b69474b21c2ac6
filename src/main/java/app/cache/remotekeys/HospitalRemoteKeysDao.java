package app.cache.remotekeys;

import remotekeys.HospitalRemoteKeys;

import java.util.List;

/**
 * findById yields null when no hospital_remote_keys row has the given id.
 */
public interface HospitalRemoteKeysDao {
    Object insertAll(List<HospitalRemoteKeys> keys, go.c<? super co.d_2> continuation);

    Object findById(long id, go.c<? super HospitalRemoteKeys> Continuation);

    Object deleteAll(go.c<? super co.d_2> continuation);
}
