/*
 * Implements ClinicRemoteKeysDao on a Room database, wrapping each operation in a Callable that
 * CoroutinesRoom.execute runs for a suspend caller. One insertion adapter and one shared delete
 * statement are created per instance from the same database and reused by every call. Writes run
 * in explicit transactions. findById runs a cancellable read on clinic_remote_keys that maps only
 * the first row it finds.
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

import remotekeys.ClinicRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

public final class ClinicRemoteKeysDaoImpl implements ClinicRemoteKeysDao {
  /**
   * This is the only database the class touches; the helpers built in the constructor use it too.
   */
  public final RoomDatabase database;

  public final ClinicRemoteKeysInsertionAdapter insertionAdapter;

  public final ClinicRemoteKeysDeleteStatement deleteStatement;

  public ClinicRemoteKeysDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ClinicRemoteKeysInsertionAdapter(database);
    this.deleteStatement = new ClinicRemoteKeysDeleteStatement(database);
  }

  @Override
  public final Object insertAll(final List<ClinicRemoteKeys> keys,
      final Continuation<? super Unit> $completion) {
    // The true flag marks a write; the Continuation receives Unit, or the exception thrown inside
    // the Callable.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() is reached only after insert(keys) writes every row without throwing; endTransaction() in finally runs
        // on both paths.
        database.beginTransaction();
        try {
          // An empty list simply commits an empty transaction; a duplicate id replaces the stored
          // row through the adapter's INSERT OR REPLACE.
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
        // The statement is taken before the try and given back through release(stmt) after endTransaction(), even if
        // the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          // The statement has no WHERE clause, so every clinic key row goes; the affected count is
          // not returned.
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
  public final Object findById(final long id, final Continuation<? super ClinicRemoteKeys> $completion) {
    // One argument slot is bound to id. The query comes from Room's pool and is released in
    // finally, so it must not be touched after the call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clinic_remote_keys WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks a read; cancelling the coroutine signals the CancellationSignal, which
    // stops the running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ClinicRemoteKeys>() {
      @Override
      public ClinicRemoteKeys call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Columns are resolved by name and throw if absent, so a schema change surfaces as an
          // error instead of mismatched values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final ClinicRemoteKeys _result;
          // Only the first row is mapped; when no row matches, the caller gets null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpPrevKey;
            // A SQL NULL becomes a null Integer, not the 0 that getInt would give, so a missing
            // page key stays distinct from page 0.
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
            _result = new ClinicRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before release() on the statement; both run even if a column read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
