/*
 * Stores, deletes and pages appointment rows in a Room-managed SQLite table, mapping each
 * AppointmentDbEntity to 42 columns in a fixed order on write and back again on read. Writes go
 * through the insert adapter or one of three shared delete statements. Each of those writes sits
 * in an explicit begin, mark-successful and end sequence, so a statement that throws is rolled
 * back. Reads build a RoomSQLiteQuery, bind its arguments and hand it to a paging source whose
 * convertRows turns cursor rows into entities. The two Converters fields are shared by the write
 * binding and both readers, so dates and the attachment list pass through the same pair of
 * conversions both ways.
 */
package app.appointment.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.quatavel.heal.cache.database.Converters;


import id.AppointmentDbEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import util.ObjectUtils;

/**
 * Room-style data access for the `appointment` table. Each write runs inside the Callable passed
 * to CoroutinesRoom.execute, with a try/finally around the statement, so cleanup always runs. Rows
 * with isFilter = 1 are handled apart from the rest: the delete, clear and paging queries each
 * either keep them, drop them or always include them.
 */
public final class AppointmentDaoImpl implements ListingDao {
    /**
     * Shared by every method here: the writes open and end transactions on it, and both paging
     * sources query it.
     */
    public final RoomDatabase database;
    /**
     * Writes entities with the INSERT OR REPLACE text from createQuery and fills each statement
     * through bind; only insertItems uses it.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Empties the whole table, isFilter = 1 rows included; acquired and released only by
     * clearItems.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Takes one status argument and spares isFilter = 1 rows; used only by deleteByKey.
     */
    public final SharedSQLiteStatement deleteByStatusStatement;
    /**
     * Converts between LocalDate and the long stored in appointmentDate, fromDateTime and
     * toDateTime. bind and both convertRows methods use this one instance, so a change to the
     * conversion affects writes and reads together.
     */
    public final Converters dateConverter = new Converters();
    /**
     * Removes only isFilter = 1 rows; used only by clearCache.
     */
    public final SharedSQLiteStatement deleteFilteredStatement;
    /**
     * Used only for the attachments column: fromStringList on write in bind, and toStringList on
     * read in each convertRows.
     */
    public final Converters stringListConverter = new Converters();

    /**
     * Builds the adapter and the three delete statements up front; nothing touches the database
     * until one of the methods below runs.
     */
    public AppointmentDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                AppointmentDbEntity entity = (AppointmentDbEntity) obj;
                // Position 1 feeds nullif(?, 0) in the SQL, so a tableId of 0 is stored as NULL
                // while any other value is stored as given.
                statement.bindLong(1, entity.tableId);
                statement.bindLong(2, entity.id);
                statement.bindLong(3, entity.doctorId);
                statement.bindLong(4, entity.patientId);
                String norneVia = entity.norneVia;
                // Nullable strings bind SQL NULL instead of passing null to bindString; every
                // optional text column below repeats this test.
                if (norneVia == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, norneVia);
                }
                // The LocalDate is stored as the long that dateConverter produces; convertRows
                // reads it with getLong and turns it back with toLocalDate, the inverse call.
                statement.bindLong(6, AppointmentDaoImpl.this.dateConverter.fromLocalDate(entity.appointmentDate));
                String fromTime = entity.fromTime;
                if (fromTime == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromTime);
                }
                statement.bindLong(8, AppointmentDaoImpl.this.dateConverter.fromLocalDate(entity.fromDateTime));
                String toTime = entity.toTime;
                if (toTime == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, toTime);
                }
                statement.bindLong(10, AppointmentDaoImpl.this.dateConverter.fromLocalDate(entity.toDateTime));
                // These integer fields are bound with bindLong here but read back with getInt in
                // convertRows.
                statement.bindLong(11, entity.followUp);
                statement.bindLong(12, entity.emrFacilityId);
                statement.bindLong(13, entity.emrAppointmentId);
                String norneViaDetail = entity.norneViaDetail;
                if (norneViaDetail == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, norneViaDetail);
                }
                String reasonForVisit = entity.reasonForVisit;
                if (reasonForVisit == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, reasonForVisit);
                }
                String status = entity.status;
                if (status == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, status);
                }
                statement.bindLong(17, entity.emrSpecialityId);
                String type = entity.type;
                if (type == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, type);
                }
                String doctorName = entity.doctorName;
                if (doctorName == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, doctorName);
                }
                String doctorAvatar = entity.doctorAvatar;
                if (doctorAvatar == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, doctorAvatar);
                }
                String doctorExperience = entity.doctorExperience;
                if (doctorExperience == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, doctorExperience);
                }
                String doctorLanguage = entity.doctorLanguage;
                if (doctorLanguage == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, doctorLanguage);
                }
                String patientName = entity.patientName;
                if (patientName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, patientName);
                }
                String patientAvatar = entity.patientAvatar;
                if (patientAvatar == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, patientAvatar);
                }
                String specialityName = entity.specialityName;
                if (specialityName == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, specialityName);
                }
                String facilityName = entity.facilityName;
                if (facilityName == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, facilityName);
                }
                String bookingCharges = entity.bookingCharges;
                if (bookingCharges == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, bookingCharges);
                }
                // attachments are stored as one comma-separated string
                List<String> attachments = entity.attachments;
                statement.bindString(28, stringListConverter.fromStringList(attachments));
                // Flags are written as 1 or 0, and convertRows treats any nonzero value as true.
                // isFilter is the flag that the delete statements and both paging queries test.
                statement.bindLong(29, entity.isFilter ? 1L : 0L);
                statement.bindLong(30, entity.facilityId);
                String facilityAddress = entity.facilityAddress;
                if (facilityAddress == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, facilityAddress);
                }
                String patientHrn = entity.patientHrn;
                if (patientHrn == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, patientHrn);
                }
                String chatId = entity.chatId;
                if (chatId == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, chatId);
                }
                String roomName = entity.roomName;
                if (roomName == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, roomName);
                }
                statement.bindLong(35, entity.rescheduled ? 1L : 0L);
                statement.bindLong(36, entity.hasPharmacy ? 1L : 0L);
                statement.bindLong(37, entity.chatActivate ? 1L : 0L);
                statement.bindLong(38, entity.roomActivate ? 1L : 0L);
                String reason = entity.reason;
                if (reason == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, reason);
                }
                String reasonMessage = entity.reasonMessage;
                if (reasonMessage == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, reasonMessage);
                }
                statement.bindLong(41, entity.hasOrder ? 1L : 0L);
                // drCallCount fills the last placeholder; convertRows reads it inline inside the
                // constructor call with getInt.
                statement.bindLong(42, entity.drCallCount);
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means a row that collides with an existing row on a unique or primary
                // key replaces that row instead of failing. The 42 placeholders match the 42
                // listed columns and the bind positions above.
                return "INSERT OR REPLACE INTO `appointment` (`tableId`,`id`,`doctorId`,`patientId`,`norneVia`,`appointmentDate`,`fromTime`,`fromDateTime`,`toTime`,`toDateTime`,`followUp`,`emrFacilityId`,`emrAppointmentId`,`norneViaDetail`,`reasonForVisit`,`status`,`emrSpecialityId`,`type`,`doctorName`,`doctorAvatar`,`doctorExperience`,`doctorLanguage`,`patientName`,`patientAvatar`,`specialityName`,`facilityName`,`bookingCharges`,`attachments`,`isFilter`,`facilityId`,`facilityAddress`,`patientHrn`,`chatId`,`roomName`,`rescheduled`,`hasPharmacy`,`chatActivate`,`roomActivate`,`reason`,`reasonMessage`,`hasOrder`,`drCallCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The SQL for each delete lives in its own SharedSQLiteStatement subclass.
        this.deleteAllStatement = new AppointmentDeleteAll(roomDatabase);
        this.deleteByStatusStatement = new AppointmentDeleteByStatus(roomDatabase);
        this.deleteFilteredStatement = new AppointmentDeleteFiltered(roomDatabase);
    }

    @Override
    public final Object clearCache(Continuation<? super Unit> continuation) {
        // The true argument is Room's inTransaction flag for this call; the body still opens its
        // own transaction explicitly.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The statement is acquired before the transaction begins and released only in the
                // finally block after endTransaction, so it returns to the shared slot even when
                // the delete throws.
                SupportSQLiteStatement statement = AppointmentDaoImpl.this.deleteFilteredStatement.acquire();
                AppointmentDaoImpl.this.database.beginTransaction();
                try {
                    // The deleted-row count that this call returns is discarded; callers get only
                    // Unit.
                    statement.executeUpdateDelete();
                    // Reached only when the delete returned normally; if it threw, endTransaction
                    // runs without this mark and the delete is rolled back.
                    AppointmentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppointmentDaoImpl.this.database.endTransaction();
                    AppointmentDaoImpl.this.deleteFilteredStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object clearItems(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement statement = AppointmentDaoImpl.this.deleteAllStatement.acquire();
                AppointmentDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AppointmentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppointmentDaoImpl.this.database.endTransaction();
                    AppointmentDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByKey(final String status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement statement = AppointmentDaoImpl.this.deleteByStatusStatement.acquire();
                // The argument is bound before beginTransaction, while this call alone holds the
                // acquired statement.
                String value = status;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                AppointmentDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AppointmentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppointmentDaoImpl.this.database.endTransaction();
                    AppointmentDaoImpl.this.deleteByStatusStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertItems(final List<AppointmentDbEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                AppointmentDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter runs bind once per entity in list order; because of OR REPLACE,
                    // a later entity in the same list that hits the same key overwrites an earlier
                    // one.
                    AppointmentDaoImpl.this.insertAdapter.insert(list);
                    AppointmentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether or not insert threw; only the success mark decides between
                    // commit and rollback.
                    AppointmentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, AppointmentDbEntity> pagingSourceByFilter(String doctorName, String status, Long patientId, String fromDate, String toDate) {
        // AND binds tighter than OR in SQL, so this reads as (doctorName LIKE ? AND status = ? AND
        // patientId = ? AND appointmentDate BETWEEN ? AND ?) OR isFilter = 1. The count 5 is the
        // number of placeholders, bound at positions 1 to 5 below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointment WHERE doctorName LIKE ? AND status= ?  AND patientId =? AND appointmentDate BETWEEN ? AND ? OR isFilter=1", 5);
        // doctorName is a LIKE pattern used as given, with no wildcards added: "Ann" matches "ann"
        // in any ASCII case but not "Anna" unless the caller passes "Ann%". A null here or in any
        // value below makes its comparison NULL, so the AND group fails for every row and only
        // isFilter = 1 rows come back.
        if (doctorName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, doctorName);
        }
        // status and patientId are compared with =, so they take no wildcards.
        if (status == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, status);
        }
        // patientId is a boxed Long so callers can pass null, which takes the NULL path described
        // above.
        if (patientId == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, patientId.longValue());
        }
        // BETWEEN includes both bounds, so rows dated exactly fromDate or toDate match.
        if (fromDate == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, fromDate);
        }
        if (toDate == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, toDate);
        }
        // The source is built over the appointment table, and convertRows supplies the mapping
        // from result rows to entities.
        return new dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<AppointmentDbEntity>(query, this.database, "appointment") {
            @Override
            public final List<AppointmentDbEntity> convertRows(Cursor cursor) {
                int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int doctorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorId");
                int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                int norneViaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "norneVia");
                int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                int fromTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromTime");
                int fromDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromDateTime");
                int toTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toTime");
                int toDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toDateTime");
                int followUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followUp");
                int emrFacilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrFacilityId");
                int emrAppointmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrAppointmentId");
                int norneViaDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "norneViaDetail");
                int reasonForVisitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonForVisit");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int emrSpecialityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrSpecialityId");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
                int doctorAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorAvatar");
                int doctorExperienceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorExperience");
                int doctorLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorLanguage");
                int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
                int patientAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientAvatar");
                int specialityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialityName");
                int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityName");
                int bookingChargesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingCharges");
                int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                int isFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFilter");
                int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityId");
                int facilityAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityAddress");
                int patientHrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientHrn");
                int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                int roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomName");
                int rescheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rescheduled");
                int hasPharmacyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPharmacy");
                int chatActivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatActivate");
                int roomActivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomActivate");
                int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                int reasonMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonMessage");
                int hasOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasOrder");
                int drCallCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drCallCount");
                // Sized to the cursor's row count up front, so adding rows needs no regrowth.
                ArrayList items = new ArrayList(cursor.getCount());
                // Reads forward from the cursor's current position until moveToNext reports no
                // further row.
                while (cursor.moveToNext()) {
                    long tableId = cursor.getLong(tableIdIndex);
                    long id = cursor.getLong(idIndex);
                    long doctorId = cursor.getLong(doctorIdIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    // Text columns are checked with isNull before getString, so a stored NULL
                    // becomes a Java null; numeric and flag columns are read with no such check.
                    String norneVia = cursor.isNull(norneViaIndex) ? null : cursor.getString(norneViaIndex);
                    long appointmentDateValue = cursor.getLong(appointmentDateIndex);
                    // The inverse of the fromLocalDate call in bind.
                    LocalDate appointmentDate = AppointmentDaoImpl.this.dateConverter.toLocalDate(appointmentDateValue);
                    String fromTime = cursor.isNull(fromTimeIndex) ? null : cursor.getString(fromTimeIndex);
                    long fromDateTimeValue = cursor.getLong(fromDateTimeIndex);
                    LocalDate fromDateTime = AppointmentDaoImpl.this.dateConverter.toLocalDate(fromDateTimeValue);
                    String toTime = cursor.isNull(toTimeIndex) ? null : cursor.getString(toTimeIndex);
                    long toDateTimeValue = cursor.getLong(toDateTimeIndex);
                    LocalDate toDateTime = AppointmentDaoImpl.this.dateConverter.toLocalDate(toDateTimeValue);
                    int followUp = cursor.getInt(followUpIndex);
                    int emrFacilityId = cursor.getInt(emrFacilityIdIndex);
                    int emrAppointmentId = cursor.getInt(emrAppointmentIdIndex);
                    String norneViaDetail = cursor.isNull(norneViaDetailIndex) ? null : cursor.getString(norneViaDetailIndex);
                    String reasonForVisit = cursor.isNull(reasonForVisitIndex) ? null : cursor.getString(reasonForVisitIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    int emrSpecialityId = cursor.getInt(emrSpecialityIdIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String doctorName = cursor.isNull(doctorNameIndex) ? null : cursor.getString(doctorNameIndex);
                    String doctorAvatar = cursor.isNull(doctorAvatarIndex) ? null : cursor.getString(doctorAvatarIndex);
                    String doctorExperience = cursor.isNull(doctorExperienceIndex) ? null : cursor.getString(doctorExperienceIndex);
                    String doctorLanguage = cursor.isNull(doctorLanguageIndex) ? null : cursor.getString(doctorLanguageIndex);
                    String patientName = cursor.isNull(patientNameIndex) ? null : cursor.getString(patientNameIndex);
                    String patientAvatar = cursor.isNull(patientAvatarIndex) ? null : cursor.getString(patientAvatarIndex);
                    String specialityName = cursor.isNull(specialityNameIndex) ? null : cursor.getString(specialityNameIndex);
                    String facilityName = cursor.isNull(facilityNameIndex) ? null : cursor.getString(facilityNameIndex);
                    String bookingCharges = cursor.isNull(bookingChargesIndex) ? null : cursor.getString(bookingChargesIndex);
                    // The raw attachments text, or null when the column is NULL, goes to
                    // toStringList, the inverse of fromStringList in bind.
                    List<String> attachments = AppointmentDaoImpl.this.stringListConverter.toStringList(cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex));
                    // Any nonzero value counts as true, matching the 1 or 0 that bind writes.
                    boolean isFilter = cursor.getInt(isFilterIndex) != 0;
                    long facilityId = cursor.getLong(facilityIdIndex);
                    String facilityAddress = cursor.isNull(facilityAddressIndex) ? null : cursor.getString(facilityAddressIndex);
                    String patientHrn = cursor.isNull(patientHrnIndex) ? null : cursor.getString(patientHrnIndex);
                    String chatId = cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex);
                    String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                    boolean rescheduled = cursor.getInt(rescheduledIndex) != 0;
                    boolean hasPharmacy = cursor.getInt(hasPharmacyIndex) != 0;
                    boolean chatActivate = cursor.getInt(chatActivateIndex) != 0;
                    boolean roomActivate = cursor.getInt(roomActivateIndex) != 0;
                    String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                    String reasonMessage = cursor.isNull(reasonMessageIndex) ? null : cursor.getString(reasonMessageIndex);
                    boolean hasOrder = cursor.getInt(hasOrderIndex) != 0;
                    // Arguments follow the column order of the insert and end with drCallCount
                    // read straight from the cursor; the constructor's parameter order must stay
                    // in step with it.
                    items.add(new AppointmentDbEntity(tableId, id, doctorId, patientId, norneVia, appointmentDate, fromTime, fromDateTime, toTime, toDateTime, followUp, emrFacilityId, emrAppointmentId, norneViaDetail, reasonForVisit, status, emrSpecialityId, type, doctorName, doctorAvatar, doctorExperience, doctorLanguage, patientName, patientAvatar, specialityName, facilityName, bookingCharges, attachments, isFilter, facilityId, facilityAddress, patientHrn, chatId, roomName, rescheduled, hasPharmacy, chatActivate, roomActivate, reason, reasonMessage, hasOrder, cursor.getInt(drCallCountIndex)));
                }
                // An empty cursor gives an empty list, not null.
                return items;
            }
        };
    }

    @Override
    public final PagingSource<Integer, AppointmentDbEntity> pagingSourceByIds(List<String> list) {
        StringBuilder builder = ObjectUtils.newBuilder("SELECT * FROM appointment WHERE status in (");
        // size drives both the placeholder count and the argument count, so the two always agree.
        int size = list.size();
        // Adds one comma-separated placeholder per list element: for a two-element list the clause
        // becomes status in (?,?).
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND isFilter != 1");
        // The argument count equals the list size, one for each placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        Iterator<String> iterator = list.iterator();
        // SQL bind indexes start at 1, so the first list element goes to the first placeholder.
        int index = 1;
        while (iterator.hasNext()) {
            String value = iterator.next();
            // A null element binds NULL, which equals no status, so it matches no row.
            if (value == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, value);
            }
            index++;
        }
        // The same paging source type over the same table as pagingSourceByFilter, with an
        // identical row mapping.
        return new dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<AppointmentDbEntity>(query, this.database, "appointment") {
            @Override
            public final List<AppointmentDbEntity> convertRows(Cursor cursor) {
                int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int doctorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorId");
                int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                int norneViaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "norneVia");
                int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                int fromTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromTime");
                int fromDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromDateTime");
                int toTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toTime");
                int toDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toDateTime");
                int followUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followUp");
                int emrFacilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrFacilityId");
                int emrAppointmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrAppointmentId");
                int norneViaDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "norneViaDetail");
                int reasonForVisitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonForVisit");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int emrSpecialityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emrSpecialityId");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
                int doctorAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorAvatar");
                int doctorExperienceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorExperience");
                int doctorLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorLanguage");
                int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
                int patientAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientAvatar");
                int specialityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialityName");
                int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityName");
                int bookingChargesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingCharges");
                int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                int isFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFilter");
                int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityId");
                int facilityAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityAddress");
                int patientHrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientHrn");
                int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                int roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomName");
                int rescheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rescheduled");
                int hasPharmacyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPharmacy");
                int chatActivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatActivate");
                int roomActivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomActivate");
                int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                int reasonMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reasonMessage");
                int hasOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasOrder");
                int drCallCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drCallCount");
                // Presized to the row count, as in the other reader.
                ArrayList items = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long tableId = cursor.getLong(tableIdIndex);
                    long id = cursor.getLong(idIndex);
                    long doctorId = cursor.getLong(doctorIdIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String norneVia = cursor.isNull(norneViaIndex) ? null : cursor.getString(norneViaIndex);
                    long appointmentDateValue = cursor.getLong(appointmentDateIndex);
                    LocalDate appointmentDate = AppointmentDaoImpl.this.dateConverter.toLocalDate(appointmentDateValue);
                    String fromTime = cursor.isNull(fromTimeIndex) ? null : cursor.getString(fromTimeIndex);
                    long fromDateTimeValue = cursor.getLong(fromDateTimeIndex);
                    LocalDate fromDateTime = AppointmentDaoImpl.this.dateConverter.toLocalDate(fromDateTimeValue);
                    String toTime = cursor.isNull(toTimeIndex) ? null : cursor.getString(toTimeIndex);
                    long toDateTimeValue = cursor.getLong(toDateTimeIndex);
                    LocalDate toDateTime = AppointmentDaoImpl.this.dateConverter.toLocalDate(toDateTimeValue);
                    int followUp = cursor.getInt(followUpIndex);
                    int emrFacilityId = cursor.getInt(emrFacilityIdIndex);
                    int emrAppointmentId = cursor.getInt(emrAppointmentIdIndex);
                    String norneViaDetail = cursor.isNull(norneViaDetailIndex) ? null : cursor.getString(norneViaDetailIndex);
                    String reasonForVisit = cursor.isNull(reasonForVisitIndex) ? null : cursor.getString(reasonForVisitIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    int emrSpecialityId = cursor.getInt(emrSpecialityIdIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String doctorName = cursor.isNull(doctorNameIndex) ? null : cursor.getString(doctorNameIndex);
                    String doctorAvatar = cursor.isNull(doctorAvatarIndex) ? null : cursor.getString(doctorAvatarIndex);
                    String doctorExperience = cursor.isNull(doctorExperienceIndex) ? null : cursor.getString(doctorExperienceIndex);
                    String doctorLanguage = cursor.isNull(doctorLanguageIndex) ? null : cursor.getString(doctorLanguageIndex);
                    String patientName = cursor.isNull(patientNameIndex) ? null : cursor.getString(patientNameIndex);
                    String patientAvatar = cursor.isNull(patientAvatarIndex) ? null : cursor.getString(patientAvatarIndex);
                    String specialityName = cursor.isNull(specialityNameIndex) ? null : cursor.getString(specialityNameIndex);
                    String facilityName = cursor.isNull(facilityNameIndex) ? null : cursor.getString(facilityNameIndex);
                    String bookingCharges = cursor.isNull(bookingChargesIndex) ? null : cursor.getString(bookingChargesIndex);
                    // The same attachment conversion as the other reader, so both a NULL column
                    // and a stored string go through toStringList.
                    List<String> attachments = AppointmentDaoImpl.this.stringListConverter.toStringList(cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex));
                    boolean isFilter = cursor.getInt(isFilterIndex) != 0;
                    long facilityId = cursor.getLong(facilityIdIndex);
                    String facilityAddress = cursor.isNull(facilityAddressIndex) ? null : cursor.getString(facilityAddressIndex);
                    String patientHrn = cursor.isNull(patientHrnIndex) ? null : cursor.getString(patientHrnIndex);
                    String chatId = cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex);
                    String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                    boolean rescheduled = cursor.getInt(rescheduledIndex) != 0;
                    boolean hasPharmacy = cursor.getInt(hasPharmacyIndex) != 0;
                    boolean chatActivate = cursor.getInt(chatActivateIndex) != 0;
                    boolean roomActivate = cursor.getInt(roomActivateIndex) != 0;
                    String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                    String reasonMessage = cursor.isNull(reasonMessageIndex) ? null : cursor.getString(reasonMessageIndex);
                    boolean hasOrder = cursor.getInt(hasOrderIndex) != 0;
                    // Column order and constructor order here must match bind and the other
                    // reader.
                    items.add(new AppointmentDbEntity(tableId, id, doctorId, patientId, norneVia, appointmentDate, fromTime, fromDateTime, toTime, toDateTime, followUp, emrFacilityId, emrAppointmentId, norneViaDetail, reasonForVisit, status, emrSpecialityId, type, doctorName, doctorAvatar, doctorExperience, doctorLanguage, patientName, patientAvatar, specialityName, facilityName, bookingCharges, attachments, isFilter, facilityId, facilityAddress, patientHrn, chatId, roomName, rescheduled, hasPharmacy, chatActivate, roomActivate, reason, reasonMessage, hasOrder, cursor.getInt(drCallCountIndex)));
                }
                // Holds one entity per row read; an empty cursor yields an empty list.
                return items;
            }
        };
    }
}
