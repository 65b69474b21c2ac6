/*
 * Implements HospitalRemoteKeysDao on a Room database by running each operation as a Callable
 * through CoroutinesRoom.execute, so suspend callers can await it. One insertion adapter and one
 * shared delete statement come from the same database and are reused by every call. Both writes
 * are transactional. findById runs a cancellable read on hospital_remote_keys that maps only the
 * first matching row into the result.
 */
package app.cache.remotekeys;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.HospitalRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

public final class HospitalRemoteKeysDaoImpl implements HospitalRemoteKeysDao {
  /**
   * The constructor builds its helpers from this same database, so all three share its pool and
   * transaction state.
   */
  public final RoomDatabase database;

  public final HospitalRemoteKeysInsertionAdapter insertionAdapter;

  public final HospitalRemoteKeysDeleteStatement deleteStatement;

  public HospitalRemoteKeysDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new HospitalRemoteKeysInsertionAdapter(database);
    this.deleteStatement = new HospitalRemoteKeysDeleteStatement(database);
  }

  @Override
  public final Object insertAll(final List<HospitalRemoteKeys> keys,
      final Continuation<? super Unit> $completion) {
    // The true flag marks a write; the Continuation resumes with Unit, or with any exception the
    // Callable throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() is reached only once insert(keys) has written every row without throwing; endTransaction() in finally
        // runs either way.
        database.beginTransaction();
        try {
          // An empty list commits an empty transaction; an id already stored is overwritten
          // through the adapter's INSERT OR REPLACE.
          insertionAdapter.insert(keys);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the try and handed back via release(stmt) after endTransaction(), even
        // when the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          // The statement has no WHERE clause, so all hospital key rows are deleted; the row count
          // is dropped.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object findById(final long id,
      final Continuation<? super HospitalRemoteKeys> $completion) {
    // One argument slot is bound to id. The query comes from Room's pool and is released in
    // finally, so it must not be used after the call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM hospital_remote_keys WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks a read; the CancellationSignal lets cancelling the coroutine stop the
    // query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<HospitalRemoteKeys>() {
      @Override
      public HospitalRemoteKeys call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Name-based column lookup throws if a column is missing, so schema drift cannot
          // silently shift values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final HospitalRemoteKeys _result;
          // Only the first row is mapped; an empty result hands null to the caller.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpPrevKey;
            // A SQL NULL becomes a null Integer, not getInt's 0, so a missing page key is not
            // confused with page 0.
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
            _result = new HospitalRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before release() on the statement; both still run if reading a column
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
