/*
 * Implements RefereeDao on a Room database. The two writes run through CoroutinesRoom.execute,
 * which runs each block away from the caller and resumes the given continuation with its result.
 * Reads are handed to a new RefereePagingSource. The insertion adapter and the shared delete
 * statement are built once per DAO and reused on every call.
 */
package app.data.referee;

import androidx.room.CoroutinesRoom;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.referee.RefereeDbEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefereeDaoImpl implements RefereeDao {

    public final RoomDatabase __db;
    public final RefereeInsertionAdapter __insertionAdapterOfRefereeDbEntity;
    public final RefereeDeleteAllQuery __preparedStmtOfDeleteAll;

    /**
     * Both helpers are bound to the same __db, so their statements join the transactions opened on
     * it below.
     */
    public RefereeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRefereeDbEntity = new RefereeInsertionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new RefereeDeleteAllQuery(__db);
    }

    @Override
    public Object insertAll(final List<RefereeDbEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is written in one transaction. If any row fails, endTransaction
                // runs without setTransactionSuccessful and every row of this call is rolled back.
                // An empty list commits nothing.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRefereeDbEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken from the shared pool before the transaction starts. It is
                // released in the finally after endTransaction, so it goes back to the pool even
                // when the delete throws.
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, RefereeDbEntity> pagingSource() {
        // A new query and source are built on each call, because a paging source is dropped once
        // it is invalidated and cannot be reused.
        final RoomSQLiteQuery __sql = RoomSQLiteQuery.acquire("SELECT * FROM referee", 0);
        return new RefereePagingSource(__sql, this.__db, "referee");
    }
}
