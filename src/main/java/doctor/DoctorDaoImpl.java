/*
 * Stores, deletes and searches doctor rows in a Room database. insertDoctors and deleteAllDoctors
 * run through CoroutinesRoom.execute, each inside its own transaction. searchDoctors binds its
 * filters into one query and returns a paging source. The constructor builds one insertion adapter
 * and one shared delete statement, and every later call reuses them. Rows are written by
 * placeholder position in bind() and read back by column name in DoctorPagingSource.convertRows. A
 * column added to the table therefore needs matching changes in createQuery, bind and convertRows.
 */
package doctor;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import data.doctor.DoctorData;



public final class DoctorDaoImpl implements DoctorDao {
    /**
     * The database that every statement, transaction and paging source in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insertDoctors call. It writes each
     * DoctorData as one INSERT OR REPLACE row.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDoctorData;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllDoctors;

    /**
     * Only prepares the adapter and statement objects; no SQL runs until a DAO method is called.
     */
    public DoctorDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDoctorData = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Placeholder order must match the bind indexes in bind(): 1 is tableId through 19
                // onlineOnDemandFee. nullif(?, 0) makes a tableId of 0 reach the table as NULL,
                // while any other value is stored as given. OR REPLACE replaces a row that clashes
                // on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `doctor` (`tableId`,`id`,`userId`,`name`,`title`,`degree`,`avatar`,`email`,`gender`,`username`,`specialityName`,`status`,`mobileCountryCode`,`mobileNumber`,`inPersonBookingAvailable`,`onlineBookingAvailable`,`onlineBookingFee`,`onlineOnDemandAvailable`,`onlineOnDemandFee`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                DoctorData _tmpDoctorData = (DoctorData) value;
                stmt.bindLong(1, _tmpDoctorData.tableId);
                // rowId is written to the id column, and convertRows reads id back into the same
                // field, so both sides must change together.
                stmt.bindLong(2, _tmpDoctorData.rowId);
                stmt.bindLong(3, _tmpDoctorData.userId);
                // Absent text is bound as SQL NULL rather than passed to bindString. The same
                // pattern repeats for positions 5 to 14, 17 and 19.
                if (_tmpDoctorData.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmpDoctorData.name);
                }
                if (_tmpDoctorData.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmpDoctorData.title);
                }
                if (_tmpDoctorData.degree == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmpDoctorData.degree);
                }
                if (_tmpDoctorData.avatar == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmpDoctorData.avatar);
                }
                if (_tmpDoctorData.email == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmpDoctorData.email);
                }
                if (_tmpDoctorData.gender == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmpDoctorData.gender);
                }
                if (_tmpDoctorData.username == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmpDoctorData.username);
                }
                if (_tmpDoctorData.specialityName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmpDoctorData.specialityName);
                }
                if (_tmpDoctorData.status == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmpDoctorData.status);
                }
                if (_tmpDoctorData.mobileCountryCode == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmpDoctorData.mobileCountryCode);
                }
                if (_tmpDoctorData.mobileNumber == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmpDoctorData.mobileNumber);
                }
                // Booleans are stored as 1 for true and 0 for false. convertRows reads any nonzero
                // value back as true, and searchDoctors compares these columns with the integers
                // it receives.
                int _tmp = _tmpDoctorData.inPersonBookingAvailable ? 1 : 0;
                stmt.bindLong(15, _tmp);
                int _tmp_1 = _tmpDoctorData.onlineBookingAvailable ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                if (_tmpDoctorData.onlineBookingFee == null) {
                    stmt.bindNull(17);
                } else {
                    // Fees are bound as text and read back with getString, so no numeric
                    // conversion happens in either direction.
                    stmt.bindString(17, _tmpDoctorData.onlineBookingFee);
                }
                int _tmp_2 = _tmpDoctorData.onlineOnDemandAvailable ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                if (_tmpDoctorData.onlineOnDemandFee == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmpDoctorData.onlineOnDemandFee);
                }
            }
        };
        // One statement object is shared by every deleteAllDoctors call; acquire() hands it out and release()
        // takes it back.
        this.__preparedStmtOfDeleteAllDoctors = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM doctor";
                return _query;
            }
        };
    }

    @Override
    public Object insertDoctors(final List<DoctorData> data, Continuation<? super Unit> $completion) {
        // Passing true marks this as a transactional call to CoroutinesRoom.execute. The callable
        // below still begins and ends the transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes through insert(data) between beginTransaction() and setTransactionSuccessful(). The finally block makes
                // sure endTransaction() runs even if a row throws, and setTransactionSuccessful() is reached only when every row was
                // written.
                __db.beginTransaction();
                try {
                    // An empty list inserts nothing but still commits an empty transaction.
                    __insertionAdapterOfDoctorData.insert(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllDoctors(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before beginTransaction(), so release(_stmt) must stay in the finally block to
                // be reached on every path, including a failed delete.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDoctors.acquire();
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; the caller only learns that the
                    // delete completed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllDoctors.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public PagingSource<Integer, DoctorData> searchDoctors(final String searchName,
                                                           final String speciality, final String gender, final Integer onlineBooking,
                                                           final Integer inPersonBooking) {
        // The five filters are joined with OR, so a row matches when any one of them matches. A
        // filter bound as NULL matches nothing, because = and LIKE against NULL never evaluate to
        // true in SQL. For example, searchName "%li%" with the other four null returns doctors
        // whose name contains "li". The LIKE pattern is used as given, so the caller must supply
        // any wildcards.
        final String _sql = "SELECT * FROM doctor WHERE name LIKE ? OR specialityName= ? OR gender =? OR onlineBookingAvailable =? OR inPersonBookingAvailable = ? ";
        // Room pools query objects, and the 5 is the number of ? placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Positions follow the order of the ? marks in _sql: 1 is searchName, 2 speciality, 3
        // gender, 4 onlineBooking and 5 inPersonBooking.
        int _argIndex = 1;
        if (searchName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchName);
        }
        _argIndex = 2;
        if (speciality == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, speciality);
        }
        _argIndex = 3;
        if (gender == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gender);
        }
        _argIndex = 4;
        // These two are compared with the 1 or 0 that bind() stores. 1 selects available doctors
        // and 0 unavailable ones, and any other value matches no row written by this DAO.
        if (onlineBooking == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, onlineBooking);
        }
        _argIndex = 5;
        if (inPersonBooking == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, inPersonBooking);
        }
        // The bound query and the table name doctor go to DoctorPagingSource, whose convertRows
        // below turns result rows into DoctorData.
        return new DoctorPagingSource(_statement, __db, "doctor");
    }

    /**
     * Only the row mapping is defined here; everything else is inherited from
     * ObservedLimitOffsetPagingSource.
     */
    public static final class DoctorPagingSource extends dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<DoctorData> {
        public DoctorPagingSource(RoomSQLiteQuery query, RoomDatabase database, String... tables) {
            super(query, database, tables);
        }

        @Override
        public List<DoctorData> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per call, before the loop.
            // getColumnIndexOrThrow throws if any of the 19 columns is missing from the cursor.
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(cursor, "degree");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int _cursorIndexOfSpecialityName = CursorUtil.getColumnIndexOrThrow(cursor, "specialityName");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCountryCode");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfInPersonBookingAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "inPersonBookingAvailable");
            final int _cursorIndexOfOnlineBookingAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "onlineBookingAvailable");
            final int _cursorIndexOfOnlineBookingFee = CursorUtil.getColumnIndexOrThrow(cursor, "onlineBookingFee");
            final int _cursorIndexOfOnlineOnDemandAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "onlineOnDemandAvailable");
            final int _cursorIndexOfOnlineOnDemandFee = CursorUtil.getColumnIndexOrThrow(cursor, "onlineOnDemandFee");
            // Sized by the cursor's row count so the list does not grow while filling; an empty
            // cursor gives an empty list.
            final List<DoctorData> _result = new ArrayList<DoctorData>(cursor.getCount());
            // Each pass builds one DoctorData from the current row until moveToNext returns false.
            while (cursor.moveToNext()) {
                final DoctorData _item;
                final long _tmpTableId;
                _tmpTableId = cursor.getLong(_cursorIndexOfTableId);
                final long _tmpRowId;
                _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
                final long _tmpUserId;
                _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                final String _tmpName;
                // Text columns are checked with isNull first, so a stored NULL becomes a null
                // field rather than depending on what getString returns for NULL.
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDegree;
                if (cursor.isNull(_cursorIndexOfDegree)) {
                    _tmpDegree = null;
                } else {
                    _tmpDegree = cursor.getString(_cursorIndexOfDegree);
                }
                final String _tmpAvatar;
                if (cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
                }
                final String _tmpEmail;
                if (cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpGender;
                if (cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = cursor.getString(_cursorIndexOfGender);
                }
                final String _tmpUsername;
                if (cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpSpecialityName;
                if (cursor.isNull(_cursorIndexOfSpecialityName)) {
                    _tmpSpecialityName = null;
                } else {
                    _tmpSpecialityName = cursor.getString(_cursorIndexOfSpecialityName);
                }
                final String _tmpStatus;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpMobileCountryCode;
                if (cursor.isNull(_cursorIndexOfMobileCountryCode)) {
                    _tmpMobileCountryCode = null;
                } else {
                    _tmpMobileCountryCode = cursor.getString(_cursorIndexOfMobileCountryCode);
                }
                final String _tmpMobileNumber;
                if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                }
                final boolean _tmpInPersonBookingAvailable;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfInPersonBookingAvailable);
                // Any nonzero value reads as true, matching the 1 that bind() writes for true.
                _tmpInPersonBookingAvailable = _tmp != 0;
                final boolean _tmpOnlineBookingAvailable;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfOnlineBookingAvailable);
                _tmpOnlineBookingAvailable = _tmp_1 != 0;
                final String _tmpOnlineBookingFee;
                if (cursor.isNull(_cursorIndexOfOnlineBookingFee)) {
                    _tmpOnlineBookingFee = null;
                } else {
                    _tmpOnlineBookingFee = cursor.getString(_cursorIndexOfOnlineBookingFee);
                }
                final boolean _tmpOnlineOnDemandAvailable;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfOnlineOnDemandAvailable);
                _tmpOnlineOnDemandAvailable = _tmp_2 != 0;
                final String _tmpOnlineOnDemandFee;
                if (cursor.isNull(_cursorIndexOfOnlineOnDemandFee)) {
                    _tmpOnlineOnDemandFee = null;
                } else {
                    _tmpOnlineOnDemandFee = cursor.getString(_cursorIndexOfOnlineOnDemandFee);
                }
                // Arguments follow the DoctorData constructor's parameter order, listed here in
                // the same column order as createQuery. Swapping two string positions would put
                // values in the wrong fields with no error.
                _item = new DoctorData(_tmpTableId, _tmpRowId, _tmpUserId, _tmpName, _tmpTitle, _tmpDegree, _tmpAvatar, _tmpEmail, _tmpGender, _tmpUsername, _tmpSpecialityName, _tmpStatus, _tmpMobileCountryCode, _tmpMobileNumber, _tmpInPersonBookingAvailable, _tmpOnlineBookingAvailable, _tmpOnlineBookingFee, _tmpOnlineOnDemandAvailable, _tmpOnlineOnDemandFee);
                _result.add(_item);
            }
            return _result;
        }
    }
}
