/*
 * Room-style access to pharmacy_remote_keys, where each row maps a repoId to nullable previous and
 * next page keys. Every method is suspending: its work is wrapped in a Callable and run through
 * CoroutinesRoom.execute with the caller's continuation. Bulk insert and full delete reuse the
 * adapter and statement built in the constructor, each inside an explicit transaction.
 * deleteByQuery is a one-off raw statement that joins against the pharmacy table, and getById
 * reads at most one row.
 */
package app.cache.remotekeys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.PharmacyRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PharmacyRemoteKeyDaoImpl implements PharmacyRemoteKeyDao {
    public final RoomDatabase __db;

    /**
     * Created once over the same database, so its compiled INSERT OR REPLACE statement is reused
     * by each insertAll call.
     */
    public final PharmacyRemoteKeyInsertionAdapter __insertionAdapterOfPharmacyRemoteKeys;

    public final PharmacyRemoteKeyDeleteStatement __deleteStatement;

    public PharmacyRemoteKeyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPharmacyRemoteKeys = new PharmacyRemoteKeyInsertionAdapter(__db);
        this.__deleteStatement = new PharmacyRemoteKeyDeleteStatement(__db);
    }

    @Override
    public Object insertAll(final List<PharmacyRemoteKeys> remoteKeys,
            Continuation<? super Unit> continuation) {
        // The true flag tells Room this block performs a write inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole list: if any insert throws, the transaction is
                // never marked successful and none of the rows are kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPharmacyRemoteKeys.insert(remoteKeys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always closes the transaction; it commits only when it was marked successful
                    // and rolls back otherwise.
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
                // Acquired before the transaction begins; the release in finally hands the
                // compiled statement back for reuse even after a failure.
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
    public Object deleteByQuery(final String queryType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A raw execSQL on the writable database, with no shared statement and no explicit
                // begin or end transaction around it. It removes only keys whose repoId matches
                // the id of a pharmacy row with this queryType, so keys whose pharmacy row is
                // already gone stay. queryType is bound as an argument rather than spliced into
                // the SQL text.
                __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM pharmacy_remote_keys WHERE repoId IN (SELECT id FROM pharmacy WHERE queryType = ?)", new Object[]{queryType});
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object getById(long repoId, Continuation<? super PharmacyRemoteKeys> $completion) {
        final String _sql = "SELECT * FROM pharmacy_remote_keys WHERE repoId = ?";
        // Takes a pooled query with one argument slot, released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, repoId);
        // Lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PharmacyRemoteKeys>() {
            @Override
            public PharmacyRemoteKeys call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are resolved by name, so the order of SELECT * does not matter; a
                    // missing column throws.
                    final int _cursorIndexOfRepoId = CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
                    final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
                    final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
                    final PharmacyRemoteKeys _result;
                    // When no row has this repoId the result is null rather than an exception;
                    // only the first row is used.
                    if (_cursor.moveToFirst()) {
                        final long _tmpRepoId;
                        _tmpRepoId = _cursor.getLong(_cursorIndexOfRepoId);
                        final Integer _tmpPrevKey;
                        // The NULL check comes first so a stored NULL becomes a null Integer
                        // instead of a number.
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
                        _result = new PharmacyRemoteKeys(_tmpRepoId,_tmpPrevKey,_tmpNextKey);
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
