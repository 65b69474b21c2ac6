/*
 * Implements PharmacyDao on a Room database. Each write goes through CoroutinesRoom.execute with a
 * Callable that runs its SQL inside its own transaction, and reads come back as a paging source
 * that maps cursor rows to PharmacyDbEntity. The insert adapter and the two shared delete
 * statements are built once in the constructor and reused by every call. The medicine list is
 * turned into JSON with Gson on insert and parsed back with the ItemListTypeToken type on read, so
 * both sides must agree on the element type.
 */
package app.pharmacy.db;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entities.MedicineDbEntity;
import app.db.entities.PharmacyDbEntity;
import app.typeref.ItemListTypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


public final class PharmacyDaoImpl implements PharmacyDao {

    /**
     * Used both to open the transactions and to build each statement.
     */
    public final RoomDatabase database;

    /**
     * Binds one entity at a time into the INSERT OR REPLACE statement below.
     */
    public final EntityInsertionAdapter<PharmacyDbEntity> insertAdapter;

    /**
     * Both delete statements are acquired for one call and released at its end.
     */
    public final PharmacyDeleteAllStatement deleteAllStatement;


    public final PharmacyDeleteByQueryStatement deleteByQueryStatement;

    public PharmacyDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<PharmacyDbEntity>(database) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes a conflicting row replace the existing one instead of failing.
                // nullif(?, 0) stores NULL when tableId is 0; for an INTEGER PRIMARY KEY column,
                // SQLite then assigns a new value.
                return "INSERT OR REPLACE INTO `pharmacy` (`tableId`,`id`,`orderId`,`createdAt`,`prescribedBy`,`orderType`,`status`,`totalAmount`,`medicineList`,`appointmentId`,`queryType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, PharmacyDbEntity reportEntity) {
                statement.bindLong(1, reportEntity.tableId);

                statement.bindLong(2, reportEntity.id);

                // Each nullable text column binds SQL NULL explicitly, because bindString does not
                // accept a null value.
                if (reportEntity.orderId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reportEntity.orderId);
                }

                if (reportEntity.createdAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, reportEntity.createdAt);
                }

                if (reportEntity.prescribedBy == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, reportEntity.prescribedBy);
                }

                if (reportEntity.orderType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, reportEntity.orderType);
                }

                if (reportEntity.status == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, reportEntity.status);
                }

                if (reportEntity.totalAmount == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, reportEntity.totalAmount);
                }

                // The medicine list is stored as a JSON string
                String medicineListString = new Gson().toJson(reportEntity.medicineList);
                // Gson writes a null list as the text "null", so this column never holds SQL NULL;
                // reading "null" back gives a null list again.
                statement.bindString(9, medicineListString);

                if (reportEntity.appointmentId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, reportEntity.appointmentId);
                }

                if (reportEntity.queryType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, reportEntity.queryType);
                }

            }
        };

        // Shared statements compile their SQL once and are reused across calls.
        this.deleteAllStatement = new PharmacyDeleteAllStatement(database);

        deleteByQueryStatement = new PharmacyDeleteByQueryStatement(database);

    }


    @Override
    public final Object insertAll(final List<PharmacyDbEntity> witnessList, Continuation<? super Unit> continuation) {
        // The true argument tells Room that the callable runs a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // beginTransaction() comes before the try so that endTransaction() in finally is only reached once it
                        // has run.
                        database.beginTransaction();
                        try {
                            // All rows go into one transaction, so an exception partway leaves
                            // none of them written.
                            insertAdapter.insert(witnessList);

                            // Without this call, endTransaction in the finally block rolls back
                            // the inserts.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // The statement is taken before the transaction and handed back with release()
                        // in finally, even when the delete throws.
                        SupportSQLiteStatement statement = deleteAllStatement.acquire();
                        database.beginTransaction();

                        try {
                            // Removes every row, whatever its queryType.
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;

                        } finally {
                            database.endTransaction();
                            // Released only after the transaction ends, so the next caller can
                            // acquire the same statement.
                            deleteAllStatement.release(statement);
                        }
                    }
                }, continuation);
    }

    @Override
    public final Object deleteByQuery(final String queryType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // The parameter is bound before the transaction opens. A null queryType
                        // binds NULL, and "queryType= NULL" is never true in SQL, so nothing is
                        // deleted.
                        SupportSQLiteStatement statement = deleteByQueryStatement.acquire();
                        if (queryType == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, queryType);
                        }
                        // Same order as deleteAll: a finally block releases the statement even
                        // when the delete throws.
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteByQueryStatement.release(statement);
                        }
                    }
                }, continuation);
    }


    @Override
    public final PagingSource<Integer, PharmacyDbEntity> pagingByQueryType(String queryType) {
        // Sized for one bound argument. As with deleteByQuery, a null queryType matches no rows
        // and yields an empty source.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pharmacy WHERE queryType= ?", 1);
        if (queryType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, queryType);
        }
        // The table name is passed along with the query and database; convertRows turns each
        // cursor it receives into entities.
        return new dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<PharmacyDbEntity>(_statement, database, "pharmacy") {
            @Override
            public final List<PharmacyDbEntity> convertRows(Cursor cursor) {
                // Columns are found by name because the query uses SELECT *; a missing column
                // throws instead of reading the wrong field.
                final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                final int _cursorIndexOfPrescribedBy = CursorUtil.getColumnIndexOrThrow(cursor, "prescribedBy");
                final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
                final int _cursorIndexOfMedicineList = CursorUtil.getColumnIndexOrThrow(cursor, "medicineList");
                final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentId");
                final int _cursorIndexOfQueryType = CursorUtil.getColumnIndexOrThrow(cursor, "queryType");

                // Presized to the cursor's row count, since every row becomes one entity.
                final List<PharmacyDbEntity> _result = new ArrayList<PharmacyDbEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final PharmacyDbEntity _item;
                    final long _tmpTableId;
                    // tableId and id are read as longs with no null check, unlike the text
                    // columns.
                    _tmpTableId = cursor.getLong(_cursorIndexOfTableId);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpOrderId;
                    // Each text column is checked for NULL so that an empty value stays null
                    // rather than becoming text.
                    if (cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = cursor.getString(_cursorIndexOfOrderId);
                    }
                    final String _tmpCreatedAt;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    final String _tmpPrescribedBy;
                    if (cursor.isNull(_cursorIndexOfPrescribedBy)) {
                        _tmpPrescribedBy = null;
                    } else {
                        _tmpPrescribedBy = cursor.getString(_cursorIndexOfPrescribedBy);
                    }
                    final String _tmpOrderType;
                    if (cursor.isNull(_cursorIndexOfOrderType)) {
                        _tmpOrderType = null;
                    } else {
                        _tmpOrderType = cursor.getString(_cursorIndexOfOrderType);
                    }
                    final String _tmpStatus;
                    if (cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                    }
                    final String _tmpTotalAmount;
                    if (cursor.isNull(_cursorIndexOfTotalAmount)) {
                        _tmpTotalAmount = null;
                    } else {
                        _tmpTotalAmount = cursor.getString(_cursorIndexOfTotalAmount);
                    }
                    final String _tmpMedicineList;
                    if (cursor.isNull(_cursorIndexOfMedicineList)) {
                        _tmpMedicineList = null;
                    } else {
                        _tmpMedicineList = cursor.getString(_cursorIndexOfMedicineList);
                    }

                    // The medicine list column holds the JSON written on insert
                    final Type listType = new ItemListTypeToken().getType();
                    // A null column value or the text "null" both give a null list. A new type
                    // token and Gson instance are created for every row.
                    final List<MedicineDbEntity> medicineList = new Gson().fromJson(_tmpMedicineList, listType);

                    final String _tmpAppointmentId;
                    if (cursor.isNull(_cursorIndexOfAppointmentId)) {
                        _tmpAppointmentId = null;
                    } else {
                        _tmpAppointmentId = cursor.getString(_cursorIndexOfAppointmentId);
                    }
                    final String _tmpQueryType;
                    if (cursor.isNull(_cursorIndexOfQueryType)) {
                        _tmpQueryType = null;
                    } else {
                        _tmpQueryType = cursor.getString(_cursorIndexOfQueryType);
                    }

                    // Arguments follow the constructor's parameter order, which matches the column
                    // order used on insert.
                    _item = new PharmacyDbEntity(_tmpTableId, _tmpId, _tmpOrderId,
                            _tmpCreatedAt, _tmpPrescribedBy, _tmpOrderType, _tmpStatus,
                            _tmpTotalAmount, medicineList, _tmpAppointmentId, _tmpQueryType);

                    _result.add(_item);
                }
                return _result;
            }
        };
    }

}
