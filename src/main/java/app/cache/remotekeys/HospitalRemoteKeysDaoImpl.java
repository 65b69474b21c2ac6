package app.cache.remotekeys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.HospitalRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Owns one insertion adapter and one delete statement on the same database, reused by every call.
 */
public final class HospitalRemoteKeysDaoImpl implements HospitalRemoteKeysDao {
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
      final go.c<? super co.d_2> $completion) {
    return androidx.room.a_2.c(database, new Callable<co.d_2>() {
      @Override
      public co.d_2 call() throws Exception {
        // n() is reached only once f(keys) has written every row without throwing; k() in finally
        // runs either way.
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
        // The statement is acquired before the try and handed back via d(stmt) after k(), even
        // when the delete throws.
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
  public final Object findById(final long id,
      final go.c<? super HospitalRemoteKeys> $completion) {
    final n1.i_2 _statement = n1.i_2.l("SELECT * FROM hospital_remote_keys WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.a_2.b(database, _cancellationSignal, new Callable<HospitalRemoteKeys>() {
      @Override
      public HospitalRemoteKeys call() throws Exception {
        final Cursor _cursor = database.m(_statement);
        try {
          final int _cursorIndexOfId = q1.b_2.a(_cursor, "id");
          final int _cursorIndexOfPrevKey = q1.b_2.a(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = q1.b_2.a(_cursor, "nextKey");
          final HospitalRemoteKeys _result;
          // Only the first row is read; no matching id gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpPrevKey;
            // isNull is checked first so a NULL column yields null rather than whatever number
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
            _result = new HospitalRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before p() on the statement; both still run if reading a column
          // throws.
          _cursor.close();
          _statement.p();
        }
      }
    }, $completion);
  }
}
