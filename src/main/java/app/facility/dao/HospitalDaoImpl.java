/*
 * Implements the hospital DAO over a Room database. Bulk insert and delete-all run as suspending
 * calls inside a database transaction, using two statement helpers built once in the constructor.
 * Reads come back as a paging source over the whole find_hospital table.
 */
package app.facility.dao;

import androidx.room.CoroutinesRoom;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.FindHospitalDbEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class HospitalDaoImpl implements HospitalDao {
  public final RoomDatabase database;

  public final HospitalInsertionAdapter insertionAdapter;

  public final HospitalDeleteAdapter deleteAdapter;

  public HospitalDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new HospitalInsertionAdapter(database);
    this.deleteAdapter = new HospitalDeleteAdapter(database);
  }

  @Override
  public final Object insertAll(final List<FindHospitalDbEntity> hospitals,
      final Continuation<? super Unit> continuation) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row written by this call, so the list is stored whole or not at all.
    return CoroutinesRoom.execute(database, true, (Callable<Unit>)() -> {
      database.beginTransaction();
      try {
        insertionAdapter.insert(hospitals);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, (Callable<Unit>)() -> {
      // The shared delete statement is acquired before the transaction and released in finally,
      // after endTransaction, so it is given back even when the delete fails.
      final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        deleteAdapter.release(_stmt);
      }
    }, continuation);
  }

  @Override
  public final PagingSource<Integer, FindHospitalDbEntity> pagingSource() {
    final String _sql = "SELECT * FROM find_hospital";
    // Zero bind arguments, since the query has no placeholders and selects every row of the table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new HospitalPagingSource(_statement, database, "find_hospital");
  }
}
