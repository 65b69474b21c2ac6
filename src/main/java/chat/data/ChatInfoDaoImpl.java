/*
 * Implements the chat info DAO on a Room database. Inserts go through an insertion adapter and the
 * delete through a reusable shared statement, both run as suspending work by
 * CoroutinesRoom.execute, while reads come from a paging source over the whole table.
 */
package chat.data;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.entity.ChatInfoEntity;



import java.util.List;
import java.util.concurrent.Callable;


public final class ChatInfoDaoImpl implements ChatInfoDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    public ChatInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteAdapter(database);
    }

    @Override
    public final Object insertAll(List<ChatInfoEntity> entities, Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional, and the explicit begin and commit
        // inside make the whole list insert as one unit, so a failure midway rolls back every row.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ChatInfoDaoImpl.this.database.beginTransaction();
                try {
                    ChatInfoDaoImpl.this.insertAdapter.insert(entities);
                    ChatInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired before the transaction and released only after
                // endTransaction in the finally block, so it goes back to the adapter whether the
                // delete succeeds or throws.
                SupportSQLiteStatement statement = ChatInfoDaoImpl.this.deleteAdapter.acquire();
                ChatInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ChatInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatInfoDaoImpl.this.database.endTransaction();
                    ChatInfoDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, ChatInfoEntity> pagingSource() {
        // The query has no bind arguments, hence 0, and it is handed to the paging source together
        // with the name of the table it reads.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_info_table", 0);
        return new ChatInfoPagingSource(query, this.database, "chat_info_table");
    }
}
