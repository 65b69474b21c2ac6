package app.cache.remotekeys;

import remotekeys.NotificationRemoteKeys;

import java.util.List;

/**
 * Despite the generic name, this DAO holds NotificationRemoteKeys rows, looked up by long id.
 */
public interface RemoteKeysDao {
    Object insertAll(List<NotificationRemoteKeys> keys, go.c<? super co.d_2> continuation);

    Object findById(long id, go.c<? super NotificationRemoteKeys> Continuation);

    Object deleteAll(go.c<? super co.d_2> continuation);
}
