package app.cache.remotekeys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.AppointmentRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Owns one insertion adapter and one delete statement, both built on the same database and reused
 * by every call.
 */
public final class AppointmentRemoteKeysDaoImpl implements AppointmentRemoteKeysDao {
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
      final go.c<? super co.d_2> $completion) {
    return androidx.room.a_2.c(database, new Callable<co.d_2>() {
      @Override
      public co.d_2 call() throws Exception {
        // n() is reached only after f(keys) writes every row without throwing; k() in finally runs
        // on both paths.
        database.c();
        try {
          insertionAdapter.f(keys);
          database.n();
          return co.d_2.a;
        } finally {
          database.k();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAll(final go.c<? super co.d_2> $completion) {
    return androidx.room.a_2.c(database, new Callable<co.d_2>() {
      @Override
      public co.d_2 call() throws Exception {
        // The statement is taken before the try and returned through d(stmt) after k(), even if
        // the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.a();
        database.c();
        try {
          stmt.executeUpdateDelete();
          database.n();
          return co.d_2.a;
        } finally {
          database.k();
          deleteStatement.d(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object findByRepoId(final long repoId,
      final go.c<? super AppointmentRemoteKeys> $completion) {
    final n1.i_2 _statement = n1.i_2.l("SELECT * FROM appointment_remote_keys WHERE repoId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, repoId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.a_2.b(database, _cancellationSignal, new Callable<AppointmentRemoteKeys>() {
      @Override
      public AppointmentRemoteKeys call() throws Exception {
        final Cursor _cursor = database.m(_statement);
        try {
          final int _cursorIndexOfRepoId = q1.b_2.a(_cursor, "repoId");
          final int _cursorIndexOfPrevKey = q1.b_2.a(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = q1.b_2.a(_cursor, "nextKey");
          final AppointmentRemoteKeys _result;
          // Only the first row is read; when no row matches repoId, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpRepoId;
            _tmpRepoId = _cursor.getLong(_cursorIndexOfRepoId);
            final Integer _tmpPrevKey;
            // isNull is checked first so a NULL column yields null instead of whatever number
            // getInt returns.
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
          // The cursor closes before p() on the statement; both run even if reading a column
          // throws.
          _cursor.close();
          _statement.p();
        }
      }
    }, $completion);
  }
}
