/*
 * Declares Room access to the chat info table: a suspending bulk insert and delete, plus a paging
 * source over every row.
 */
package chat.data;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import chat.entity.ChatInfoEntity;



import java.util.List;

public interface ChatInfoDao {
    Object insertAll(List<ChatInfoEntity> entities, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    PagingSource<Integer, ChatInfoEntity> pagingSource();
}
