package app.cache.remotekeys;

import remotekeys.DoctorRemoteKeys;

import java.util.List;

/**
 * findById yields null when no doctor_remote_keys row has the given id.
 */
public interface DoctorRemoteKeysDao {
    Object insertAll(List<DoctorRemoteKeys> keys, go.c<? super co.d_2> continuation);

    Object findById(long id, go.c<? super DoctorRemoteKeys> Continuation);

    Object deleteAll(go.c<? super co.d_2> continuation);
}
