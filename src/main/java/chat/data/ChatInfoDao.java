package chat.data;

import androidx.paging.PagingSource;

import chat.entity.ChatInfoEntity;

import app.core.d_2;

import go.c;

import java.util.List;

/**
 * Row storage for chat info.
 */
public interface ChatInfoDao {
    Object insertAll(List<ChatInfoEntity> entities, c<? super d_2> continuation);

    Object deleteAll(c<? super d_2> continuation);

    /**
     * Pages over every row of chat_info_table.
     */
    PagingSource<Integer, ChatInfoEntity> pagingSource();
}
