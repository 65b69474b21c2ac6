/*
 * Room-style access to the notification_remote_keys table, where each row maps an id to nullable
 * previous and next page keys. Every method is a suspending call: its work is wrapped in a
 * Callable and handed to CoroutinesRoom.execute along with the caller's continuation. Writes reuse
 * the insertion adapter and the delete statement built once in the constructor, and each write
 * runs inside its own transaction. The read binds the id into a pooled query and builds at most
 * one entity from the first row.
 */
package app.cache.remotekeys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.NotificationRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationRemoteKeyDaoImpl implements RemoteKeysDao {
    public final RoomDatabase __db;

    /**
     * Created once over the same database, so its compiled INSERT OR REPLACE statement is shared
     * by every insertAll call.
     */
    public final NotificationRemoteKeyInsertionAdapter __insertionAdapterOfNotificationRemoteKeys;

    public final NotificationRemoteKeyDeleteStatement __deleteStatement;

    public NotificationRemoteKeyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationRemoteKeys = new NotificationRemoteKeyInsertionAdapter(__db);
        this.__deleteStatement = new NotificationRemoteKeyDeleteStatement(__db);
    }

    @Override
    public Object insertAll(final List<NotificationRemoteKeys> remoteKeys,
            Continuation<? super Unit> continuation) {
        // The true flag tells Room this block performs a write inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in one transaction: if any row's insert throws,
                // setTransactionSuccessful is skipped and none of the rows are kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotificationRemoteKeys.insert(remoteKeys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs in finally, so the transaction is always closed; it commits only when
                    // it was marked successful and rolls back otherwise.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins, and the release in
                // finally returns it for reuse even when the delete throws.
                final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(long id, Continuation<? super NotificationRemoteKeys> $completion) {
        final String _sql = "SELECT * FROM notification_remote_keys WHERE id = ?";
        // Takes a pooled query with one argument slot; it must be released afterwards, which the
        // finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationRemoteKeys>() {
            @Override
            public NotificationRemoteKeys call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
                    final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
                    final NotificationRemoteKeys _result;
                    // When no row has this id the result is null rather than an exception; only
                    // the first row is read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Integer _tmpPrevKey;
                        // The NULL check comes first because a stored NULL has to become a null
                        // Integer, which getInt alone cannot express.
                        if (_cursor.isNull(_cursorIndexOfPrevKey)) {
                            _tmpPrevKey = null;
                        } else {
                            _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
                        }
                        final Integer _tmpNextKey;
                        if (_cursor.isNull(_cursorIndexOfNextKey)) {
                            _tmpNextKey = null;
                        } else {
                            _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
                        }
                        _result = new NotificationRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the query to the pool whether or not the
                    // mapping threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
