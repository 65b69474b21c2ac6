/*
 * Implements AppointmentRemoteKeysDao on a Room database by wrapping each call in a Callable that
 * CoroutinesRoom.execute runs for a suspend caller. One insertion adapter and one shared delete
 * statement are built per instance from the same database and reused by every call. insertAll and
 * deleteAll run inside explicit transactions. deleteByKey reaches into the appointment table to
 * choose which keys to drop, and findByRepoId runs a cancellable read that maps at most one row.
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

import remotekeys.AppointmentRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppointmentRemoteKeysDaoImpl implements AppointmentRemoteKeysDao {
  /**
   * Every statement, query and transaction in this class goes through this one database.
   */
  public final RoomDatabase database;

  public final AppointmentRemoteKeysInsertionAdapter insertionAdapter;

  public final AppointmentRemoteKeysDeleteStatement deleteStatement;

  public AppointmentRemoteKeysDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new AppointmentRemoteKeysInsertionAdapter(database);
    this.deleteStatement = new AppointmentRemoteKeysDeleteStatement(database);
  }

  @Override
  public final Object insertAll(final List<AppointmentRemoteKeys> keys,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the Callable as a write; the Continuation resumes with Unit, or with
    // whatever the Callable throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // An empty list commits an empty transaction. A row whose repoId already exists is
          // overwritten, because the adapter uses INSERT OR REPLACE.
          insertionAdapter.insert(keys);
          // This line is reached only after every row is written; if insert throws, endTransaction
          // in finally rolls back the whole batch.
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
        // The statement is acquired before the transaction so that finally can always return it
        // with release, after endTransaction.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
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
  public final Object deleteByKey(final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Runs raw SQL on the writable database with the status as the single bound argument and
        // no explicit transaction. Rows whose isFilter is NULL also fail the != 1 test, so their
        // keys are kept.
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM appointment_remote_keys WHERE repoId IN (SELECT id FROM appointment WHERE status = ? AND isFilter != 1)", new Object[]{status});
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public final Object findByRepoId(final long repoId,
      final Continuation<? super AppointmentRemoteKeys> $completion) {
    // The pooled query gets one argument slot, bound to repoId. It is released in the finally
    // block, so it must not be touched after the call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appointment_remote_keys WHERE repoId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, repoId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks a read; the CancellationSignal lets cancelling the coroutine abort the
    // running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AppointmentRemoteKeys>() {
      @Override
      public AppointmentRemoteKeys call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Indexes are looked up by column name, so a result missing any of the three columns
          // throws rather than reading the wrong slot.
          final int _cursorIndexOfRepoId = CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final AppointmentRemoteKeys _result;
          // Only the first row is mapped; an empty cursor makes the Continuation receive null.
          if (_cursor.moveToFirst()) {
            final long _tmpRepoId;
            _tmpRepoId = _cursor.getLong(_cursorIndexOfRepoId);
            final Integer _tmpPrevKey;
            // A SQL NULL becomes a null Integer rather than the 0 that getInt would return, so a
            // missing page key is not mistaken for page 0.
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
            _result = new AppointmentRemoteKeys(_tmpRepoId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to Room's pool; both steps run
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
