package app.cache.remotekeys;

import remotekeys.ChatInfoRemoteKeys;

import java.util.List;

/**
 * findById yields null when no chatinfo_remote_keys row has the given id.
 */
public interface ChatInfoRemoteKeysDao {
    Object insertAll(List<ChatInfoRemoteKeys> keys, go.c<? super co.d_2> continuation);

    Object findById(long id, go.c<? super ChatInfoRemoteKeys> Continuation);

    Object deleteAll(go.c<? super co.d_2> continuation);
}
