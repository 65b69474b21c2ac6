/*
 * Reads and writes the family_member table through one RoomDatabase. It turns each cursor row into
 * a FamilyMemberDbEntity, and FamilyMemberInsertAdapter turns each entity back into bound columns.
 * The constructor builds the statement holders once. clearAll and the two update methods each
 * acquire their statement, open a transaction, mark it successful only after the statement
 * returns, and close the transaction before releasing the statement. insertAll, clearAll and
 * findByKey take a Continuation and hand their work to CoroutinesRoom.execute, while getActive,
 * getById and the update methods block the calling thread. observeAll and observeByIds return
 * flows that rerun their query whenever family_member changes, so writes made through this class
 * reach their collectors.
 */
package app.family;

import kotlin.Unit;

import androidx.room.util.StringUtil;

import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import data.family.FamilyMemberDbEntity;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import util.ObjectUtils;

/**
 * Every member works through the single __db given to the constructor. All fields are final, so no
 * method keeps per-call state between calls.
 */
public final class FamilyMemberDaoImpl implements EntryRepository {
    /**
     * Every query, transaction and statement in this class goes through this database. The four
     * holders below were built against the same instance, so their statements run on it too.
     */
    public final RoomDatabase __db;
    /**
     * Used only by insertAll, which passes it the whole list inside one transaction.
     */
    public final FamilyMemberInsertAdapter insertAdapter;
    /**
     * Holds the compiled DELETE for clearAll. Each call acquires the statement and releases it
     * again rather than building new SQL.
     */
    public final DeleteAllFamilyMembersStatement deleteAllAdapter;
    /**
     * Holds the UPDATE used by updateActiveById. Position 1 takes the flag and position 2 takes
     * the id.
     */
    public final UpdateActiveByIdStatement updateActiveByIdAdapter;
    /**
     * Holds the UPDATE that writes one flag to every row, used by updateAllActive with the flag at
     * position 1.
     */
    public final UpdateAllActiveStatement updateAllActiveAdapter;

    /**
     * Creates each statement holder once, so every later call reuses the same four holders against
     * this database.
     */
    public FamilyMemberDaoImpl(RoomDatabase database) {
        this.__db = database;
        insertAdapter = new FamilyMemberInsertAdapter(__db);
        deleteAllAdapter = new DeleteAllFamilyMembersStatement(__db);
        updateActiveByIdAdapter = new UpdateActiveByIdStatement(__db);
        new AtomicBoolean(false);
        updateAllActiveAdapter = new UpdateAllActiveStatement(__db);
    }

    /**
     * Suspending insert of every entity in the list as one transaction. The Object return carries
     * either Unit or the coroutine suspension marker, as with every method here that takes a
     * Continuation. If any entity fails, the transaction closes without being marked successful,
     * so none of the list is kept, not even entities inserted before the failing one.
     */
    @Override
    public final Object insertAll(final List<FamilyMemberDbEntity> entities, Continuation<? super Unit> $completion) {
        // The true argument tells CoroutinesRoom.execute that the block is transactional, so it
        // runs on Room's transaction path. With an empty list the adapter inserts nothing and the
        // transaction still commits.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                // beginTransaction() comes before the try, so endTransaction() in the finally only ever pairs with a beginTransaction() that
                // has already returned.
                FamilyMemberDaoImpl.this.__db.beginTransaction();
                try {
                    // Every entity in the list goes through the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, not one
                    // bracket per entity.
                    FamilyMemberDaoImpl.this.insertAdapter.insert(entities);
                    // setTransactionSuccessful() is reached only if insert() returned without throwing. On an exception it is
                    // skipped, but endTransaction() still runs.
                    FamilyMemberDaoImpl.this.__db.setTransactionSuccessful();
                    // The suspending caller resumes with Unit. No row ids or counts are passed
                    // back.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs on every path, success or failure, and it runs after setTransactionSuccessful() when setTransactionSuccessful()
                    // was reached.
                    FamilyMemberDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every row of family_member. It returns Unit.INSTANCE rather than a row count.
     */
    @Override
    public final Object clearAll(Continuation<? super Unit> $completion) {
        // Like insertAll, this runs on the transaction path and also brackets the delete itself.
        // Once it commits, the flows from observeAll and observeByIds emit an empty list because
        // family_member has no rows left.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is taken from deleteAllAdapter before beginTransaction(), and it is handed back
                // with release() in the finally below.
                SupportSQLiteStatement _stmt = FamilyMemberDaoImpl.this.deleteAllAdapter.acquire();
                // beginTransaction() follows acquire(), so a failure inside acquire() leaves no
                // transaction open.
                FamilyMemberDaoImpl.this.__db.beginTransaction();
                try {
                    // The number of deleted rows is discarded. On an empty table the delete
                    // removes 0 rows and the transaction still commits.
                    _stmt.executeUpdateDelete();
                    FamilyMemberDaoImpl.this.__db.setTransactionSuccessful();
                    // Reached only after setTransactionSuccessful(), so resuming with Unit means
                    // the delete was marked successful before the bracket closed.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() comes before release(_stmt). The statement is handed back only after the
                    // bracket is closed, whether the delete succeeded or threw.
                    FamilyMemberDaoImpl.this.__db.endTransaction();
                    FamilyMemberDaoImpl.this.deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a flow of all rows, active ones first. Each emission is a new list built by call().
     * An empty table yields an empty list, never null.
     */
    @Override
    public final Flow<List<FamilyMemberDbEntity>> observeAll() {
        // The query has no arguments, hence the count of 0. It is acquired once here, outside
        // call(), so every rerun of the flow reuses it. ORDER BY active DESC puts rows stored as 1
        // before rows stored as 0. For example, rows with active 0, 1, 0 come back with the 1 row
        // first, while the order among equal values is left to SQLite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_member ORDER BY active DESC", 0);
        // The false argument keeps call() out of a transaction. The table array names
        // family_member as the only table whose changes rerun the query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"family_member"}, new Callable() {
            @Override
            public final Object call() {
                // call() never calls query.release(). That is left to finalize(), so the same query
                // object serves every run of call().
                Cursor cursor = FamilyMemberDaoImpl.this.__db.query(query);
                List<FamilyMemberDbEntity> _result;
                // The try starts right after the cursor opens, so the finally closes the cursor
                // even when a column lookup or a row conversion throws.
                try {
                    // getColumnIndexOrThrow throws if the result has no column with this name, so
                    // a table missing any of the 35 names fails here before a row is read. Each
                    // index is looked up once per run, not once per row.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int _columnIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _columnIndexOfHri = CursorUtil.getColumnIndexOrThrow(cursor, "hri");
                    int _columnIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                    int _columnIndexOfHrn = CursorUtil.getColumnIndexOrThrow(cursor, "hrn");
                    int _columnIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(cursor, "hospitalName");
                    int _columnIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int _columnIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int _columnIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int _columnIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
                    int _columnIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int _columnIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
                    int _columnIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejectReason");
                    int _columnIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
                    int _columnIndexOfTitleFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "titleFatherName");
                    int _columnIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
                    int _columnIndexOfNationality = CursorUtil.getColumnIndexOrThrow(cursor, "nationality");
                    int _columnIndexOfIdType = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
                    int _columnIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
                    int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int _columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int _columnIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int _columnIndexOfTownship = CursorUtil.getColumnIndexOrThrow(cursor, "township");
                    int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int _columnIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "familyPhoto");
                    int _columnIndexOfBirthCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "birthCertificate");
                    int _columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
                    int _columnIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
                    int _columnIndexOfMobileCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCode");
                    int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                    // getCount() only sizes the list up front. With zero rows the loop below never
                    // runs and the empty list is returned.
                    _result = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext() visits each row once
                    // in the order the query produced.
                    while (cursor.moveToNext()) {
                        // Each text column is tested with isNull() first, and a SQL NULL becomes
                        // null in the entity.
                        String _tmpId = cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId);
                        // userId and patientId are read with getLong() and no null test, so they
                        // always arrive as primitive longs.
                        long _tmpUserId = cursor.getLong(_columnIndexOfUserId);
                        long _tmpPatientId = cursor.getLong(_columnIndexOfPatientId);
                        // name, hri, profileUrl and the other text fields follow the same null
                        // test, so any String field of an entity may be null when the stored value
                        // is NULL.
                        String _tmpName = cursor.isNull(_columnIndexOfName) ? null : cursor.getString(_columnIndexOfName);
                        String _tmpHri = cursor.isNull(_columnIndexOfHri) ? null : cursor.getString(_columnIndexOfHri);
                        String _tmpProfileUrl = cursor.isNull(_columnIndexOfProfileUrl) ? null : cursor.getString(_columnIndexOfProfileUrl);
                        String _tmpHrn = cursor.isNull(_columnIndexOfHrn) ? null : cursor.getString(_columnIndexOfHrn);
                        String _tmpHospitalName = cursor.isNull(_columnIndexOfHospitalName) ? null : cursor.getString(_columnIndexOfHospitalName);
                        String _tmpGender = cursor.isNull(_columnIndexOfGender) ? null : cursor.getString(_columnIndexOfGender);
                        String _tmpDob = cursor.isNull(_columnIndexOfDob) ? null : cursor.getString(_columnIndexOfDob);
                        String _tmpTitle = cursor.isNull(_columnIndexOfTitle) ? null : cursor.getString(_columnIndexOfTitle);
                        String _tmpType = cursor.isNull(_columnIndexOfType) ? null : cursor.getString(_columnIndexOfType);
                        String _tmpStatus = cursor.isNull(_columnIndexOfStatus) ? null : cursor.getString(_columnIndexOfStatus);
                        String _tmpRelationship = cursor.isNull(_columnIndexOfRelationship) ? null : cursor.getString(_columnIndexOfRelationship);
                        // Flags are stored as integers and any nonzero value reads back as true: 1
                        // gives true, 0 gives false, and 2 would also give true.
                        boolean _tmpDeletable = cursor.getInt(_columnIndexOfDeletable) != 0;
                        boolean _tmpActive = cursor.getInt(_columnIndexOfActive) != 0;
                        boolean _tmpIsOwner = cursor.getInt(_columnIndexOfIsOwner) != 0;
                        String _tmpRejectReason = cursor.isNull(_columnIndexOfRejectReason) ? null : cursor.getString(_columnIndexOfRejectReason);
                        String _tmpTitleName = cursor.isNull(_columnIndexOfTitleName) ? null : cursor.getString(_columnIndexOfTitleName);
                        String _tmpTitleFatherName = cursor.isNull(_columnIndexOfTitleFatherName) ? null : cursor.getString(_columnIndexOfTitleFatherName);
                        String _tmpFatherName = cursor.isNull(_columnIndexOfFatherName) ? null : cursor.getString(_columnIndexOfFatherName);
                        String _tmpNationality = cursor.isNull(_columnIndexOfNationality) ? null : cursor.getString(_columnIndexOfNationality);
                        String _tmpIdType = cursor.isNull(_columnIndexOfIdType) ? null : cursor.getString(_columnIndexOfIdType);
                        String _tmpIdNumber = cursor.isNull(_columnIndexOfIdNumber) ? null : cursor.getString(_columnIndexOfIdNumber);
                        String _tmpCountry = cursor.isNull(_columnIndexOfCountry) ? null : cursor.getString(_columnIndexOfCountry);
                        String _tmpState = cursor.isNull(_columnIndexOfState) ? null : cursor.getString(_columnIndexOfState);
                        String _tmpCity = cursor.isNull(_columnIndexOfCity) ? null : cursor.getString(_columnIndexOfCity);
                        String _tmpTownship = cursor.isNull(_columnIndexOfTownship) ? null : cursor.getString(_columnIndexOfTownship);
                        String _tmpAddress = cursor.isNull(_columnIndexOfAddress) ? null : cursor.getString(_columnIndexOfAddress);
                        String _tmpFamilyPhoto = cursor.isNull(_columnIndexOfFamilyPhoto) ? null : cursor.getString(_columnIndexOfFamilyPhoto);
                        String _tmpBirthCertificate = cursor.isNull(_columnIndexOfBirthCertificate) ? null : cursor.getString(_columnIndexOfBirthCertificate);
                        String _tmpContactNumber = cursor.isNull(_columnIndexOfContactNumber) ? null : cursor.getString(_columnIndexOfContactNumber);
                        String _tmpContactPerson = cursor.isNull(_columnIndexOfContactPerson) ? null : cursor.getString(_columnIndexOfContactPerson);
                        String _tmpMobileCode = cursor.isNull(_columnIndexOfMobileCode) ? null : cursor.getString(_columnIndexOfMobileCode);
                        String _tmpMobileNumber = cursor.isNull(_columnIndexOfMobileNumber) ? null : cursor.getString(_columnIndexOfMobileNumber);
                        // The arguments follow the order of the column lookups above, which is
                        // also the order FamilyMemberInsertAdapter binds. Swapping two String
                        // arguments would still compile but would put values into the wrong
                        // fields.
                        FamilyMemberDbEntity _item = new FamilyMemberDbEntity(_tmpId, _tmpUserId, _tmpPatientId, _tmpName, _tmpHri, _tmpProfileUrl, _tmpHrn, _tmpHospitalName, _tmpGender, _tmpDob, _tmpTitle, _tmpType, _tmpStatus, _tmpRelationship, _tmpDeletable, _tmpActive, _tmpIsOwner, _tmpRejectReason, _tmpTitleName, _tmpTitleFatherName, _tmpFatherName, _tmpNationality, _tmpIdType, _tmpIdNumber, _tmpCountry, _tmpState, _tmpCity, _tmpTownship, _tmpAddress, _tmpFamilyPhoto, _tmpBirthCertificate, _tmpContactNumber, _tmpContactPerson, _tmpMobileCode, _tmpMobileNumber);
                        // Rows are appended in cursor order, so the active-first order of the
                        // query carries into the list.
                        _result.add(_item);
                    }
                } finally {
                    // Closing here frees this run's cursor, while the query object stays acquired
                    // for the next run.
                    cursor.close();
                }
                // _result is always assigned by the time this line is reached, because any
                // exception before the assignment leaves through the finally.
                return _result;
            }

            // The query is released once the flow's callable is garbage collected
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns a flow of the rows whose status column equals one of the given strings, with active
     * rows first.
     */
    @Override
    public final Flow<List<FamilyMemberDbEntity>> observeByIds(List<String> statuses) {
        // The SQL text depends on the list size, so it is built on each call instead of being held
        // as a constant.
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM family_member WHERE status in (");
        int _inputSize = statuses.size();
        // appendPlaceholders adds one comma-separated ? per entry, so three statuses give status
        // in (?,?,?). An empty list adds no placeholder, and no value is bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The argument count equals the list size. The added 0 counts the other parameters, and
        // the query has none besides the list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_stringBuilder.append(") ORDER BY active DESC ").toString(), _inputSize + 0);
        // SQLite parameters are numbered from 1, so the first status binds at 1 and the last at
        // the list size.
        int _argIndex = 1;
        // The list is read only here, during this call. Changing it afterwards does not change the
        // bound values or what later reruns match.
        for (String _item : statuses) {
            if (_item == null) {
                // A null entry is bound as NULL. In SQL, status IN (NULL) is never true, so that
                // entry matches no row, not even rows whose status is NULL.
                query.bindNull(_argIndex);
            } else {
                query.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Same table and transaction settings as observeAll. Every rerun executes the one query
        // bound above.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"family_member"}, new Callable() {
            @Override
            public final Object call() {
                // Unlike findByKey, this callable does not release the query after reading,
                // because the flow may run it again.
                Cursor cursor = FamilyMemberDaoImpl.this.__db.query(query);
                List<FamilyMemberDbEntity> _result;
                try {
                    // SELECT * is resolved by name, so these indexes stay correct even if the
                    // table stores its columns in a different order from this list.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int _columnIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _columnIndexOfHri = CursorUtil.getColumnIndexOrThrow(cursor, "hri");
                    int _columnIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                    int _columnIndexOfHrn = CursorUtil.getColumnIndexOrThrow(cursor, "hrn");
                    int _columnIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(cursor, "hospitalName");
                    int _columnIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int _columnIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int _columnIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int _columnIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
                    int _columnIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int _columnIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
                    int _columnIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejectReason");
                    int _columnIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
                    int _columnIndexOfTitleFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "titleFatherName");
                    int _columnIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
                    int _columnIndexOfNationality = CursorUtil.getColumnIndexOrThrow(cursor, "nationality");
                    int _columnIndexOfIdType = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
                    int _columnIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
                    int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int _columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int _columnIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int _columnIndexOfTownship = CursorUtil.getColumnIndexOrThrow(cursor, "township");
                    int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int _columnIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "familyPhoto");
                    int _columnIndexOfBirthCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "birthCertificate");
                    int _columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
                    int _columnIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
                    int _columnIndexOfMobileCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCode");
                    int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                    // The list holds each matching row once. A status repeated in the argument
                    // does not repeat rows, because IN only tests membership.
                    _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Row conversion is the same as in observeAll, findByKey, getActive and
                        // getById. A change to one of these four mappings has to be made in all of
                        // them.
                        String _tmpId = cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId);
                        long _tmpUserId = cursor.getLong(_columnIndexOfUserId);
                        long _tmpPatientId = cursor.getLong(_columnIndexOfPatientId);
                        String _tmpName = cursor.isNull(_columnIndexOfName) ? null : cursor.getString(_columnIndexOfName);
                        String _tmpHri = cursor.isNull(_columnIndexOfHri) ? null : cursor.getString(_columnIndexOfHri);
                        String _tmpProfileUrl = cursor.isNull(_columnIndexOfProfileUrl) ? null : cursor.getString(_columnIndexOfProfileUrl);
                        String _tmpHrn = cursor.isNull(_columnIndexOfHrn) ? null : cursor.getString(_columnIndexOfHrn);
                        String _tmpHospitalName = cursor.isNull(_columnIndexOfHospitalName) ? null : cursor.getString(_columnIndexOfHospitalName);
                        String _tmpGender = cursor.isNull(_columnIndexOfGender) ? null : cursor.getString(_columnIndexOfGender);
                        String _tmpDob = cursor.isNull(_columnIndexOfDob) ? null : cursor.getString(_columnIndexOfDob);
                        String _tmpTitle = cursor.isNull(_columnIndexOfTitle) ? null : cursor.getString(_columnIndexOfTitle);
                        String _tmpType = cursor.isNull(_columnIndexOfType) ? null : cursor.getString(_columnIndexOfType);
                        // status in every returned entity equals one of the bound strings, because
                        // only such rows pass the WHERE clause.
                        String _tmpStatus = cursor.isNull(_columnIndexOfStatus) ? null : cursor.getString(_columnIndexOfStatus);
                        String _tmpRelationship = cursor.isNull(_columnIndexOfRelationship) ? null : cursor.getString(_columnIndexOfRelationship);
                        boolean _tmpDeletable = cursor.getInt(_columnIndexOfDeletable) != 0;
                        boolean _tmpActive = cursor.getInt(_columnIndexOfActive) != 0;
                        boolean _tmpIsOwner = cursor.getInt(_columnIndexOfIsOwner) != 0;
                        String _tmpRejectReason = cursor.isNull(_columnIndexOfRejectReason) ? null : cursor.getString(_columnIndexOfRejectReason);
                        String _tmpTitleName = cursor.isNull(_columnIndexOfTitleName) ? null : cursor.getString(_columnIndexOfTitleName);
                        String _tmpTitleFatherName = cursor.isNull(_columnIndexOfTitleFatherName) ? null : cursor.getString(_columnIndexOfTitleFatherName);
                        String _tmpFatherName = cursor.isNull(_columnIndexOfFatherName) ? null : cursor.getString(_columnIndexOfFatherName);
                        String _tmpNationality = cursor.isNull(_columnIndexOfNationality) ? null : cursor.getString(_columnIndexOfNationality);
                        String _tmpIdType = cursor.isNull(_columnIndexOfIdType) ? null : cursor.getString(_columnIndexOfIdType);
                        String _tmpIdNumber = cursor.isNull(_columnIndexOfIdNumber) ? null : cursor.getString(_columnIndexOfIdNumber);
                        String _tmpCountry = cursor.isNull(_columnIndexOfCountry) ? null : cursor.getString(_columnIndexOfCountry);
                        String _tmpState = cursor.isNull(_columnIndexOfState) ? null : cursor.getString(_columnIndexOfState);
                        String _tmpCity = cursor.isNull(_columnIndexOfCity) ? null : cursor.getString(_columnIndexOfCity);
                        String _tmpTownship = cursor.isNull(_columnIndexOfTownship) ? null : cursor.getString(_columnIndexOfTownship);
                        String _tmpAddress = cursor.isNull(_columnIndexOfAddress) ? null : cursor.getString(_columnIndexOfAddress);
                        String _tmpFamilyPhoto = cursor.isNull(_columnIndexOfFamilyPhoto) ? null : cursor.getString(_columnIndexOfFamilyPhoto);
                        String _tmpBirthCertificate = cursor.isNull(_columnIndexOfBirthCertificate) ? null : cursor.getString(_columnIndexOfBirthCertificate);
                        String _tmpContactNumber = cursor.isNull(_columnIndexOfContactNumber) ? null : cursor.getString(_columnIndexOfContactNumber);
                        String _tmpContactPerson = cursor.isNull(_columnIndexOfContactPerson) ? null : cursor.getString(_columnIndexOfContactPerson);
                        String _tmpMobileCode = cursor.isNull(_columnIndexOfMobileCode) ? null : cursor.getString(_columnIndexOfMobileCode);
                        String _tmpMobileNumber = cursor.isNull(_columnIndexOfMobileNumber) ? null : cursor.getString(_columnIndexOfMobileNumber);
                        // Each row yields a new entity, so no entity object is shared between
                        // emissions.
                        FamilyMemberDbEntity _item_1 = new FamilyMemberDbEntity(_tmpId, _tmpUserId, _tmpPatientId, _tmpName, _tmpHri, _tmpProfileUrl, _tmpHrn, _tmpHospitalName, _tmpGender, _tmpDob, _tmpTitle, _tmpType, _tmpStatus, _tmpRelationship, _tmpDeletable, _tmpActive, _tmpIsOwner, _tmpRejectReason, _tmpTitleName, _tmpTitleFatherName, _tmpFatherName, _tmpNationality, _tmpIdType, _tmpIdNumber, _tmpCountry, _tmpState, _tmpCity, _tmpTownship, _tmpAddress, _tmpFamilyPhoto, _tmpBirthCertificate, _tmpContactNumber, _tmpContactPerson, _tmpMobileCode, _tmpMobileNumber);
                        _result.add(_item_1);
                    }
                } finally {
                    cursor.close();
                }
                // Each rerun returns a fresh list that reflects the table at the moment call()
                // ran.
                return _result;
            }

            // The query is released once the flow's callable is garbage collected
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Suspending lookup of the row whose id equals the given string. It resumes with the first
     * match, or with null when no row matches.
     */
    @Override
    public final Object findByKey(String id, Continuation<? super FamilyMemberDbEntity> $completion) {
        // Each call acquires its own query with one argument slot, and call() releases it once the
        // row has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_member WHERE id= ?", 1);
        // A null id is bound as NULL. Since id = NULL is never true in SQL, such a call always
        // resumes with null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // A fresh CancellationSignal is created for each call and given only to CoroutinesRoom.execute.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument runs the read outside a transaction. The signal lets
        // CoroutinesRoom.execute cancel the running query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = FamilyMemberDaoImpl.this.__db.query(query);
                FamilyMemberDbEntity _result;
                try {
                    // The lookups are repeated on every call because each call opens a new cursor.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int _columnIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _columnIndexOfHri = CursorUtil.getColumnIndexOrThrow(cursor, "hri");
                    int _columnIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                    int _columnIndexOfHrn = CursorUtil.getColumnIndexOrThrow(cursor, "hrn");
                    int _columnIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(cursor, "hospitalName");
                    int _columnIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int _columnIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int _columnIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int _columnIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
                    int _columnIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int _columnIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
                    int _columnIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejectReason");
                    int _columnIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
                    int _columnIndexOfTitleFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "titleFatherName");
                    int _columnIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
                    int _columnIndexOfNationality = CursorUtil.getColumnIndexOrThrow(cursor, "nationality");
                    int _columnIndexOfIdType = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
                    int _columnIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
                    int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int _columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int _columnIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int _columnIndexOfTownship = CursorUtil.getColumnIndexOrThrow(cursor, "township");
                    int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int _columnIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "familyPhoto");
                    int _columnIndexOfBirthCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "birthCertificate");
                    int _columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
                    int _columnIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
                    int _columnIndexOfMobileCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCode");
                    int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                    // null is kept as the result when the cursor has no row.
                    _result = null;
                    // moveToFirst() reads only the first row. If several rows share the id, the
                    // rest are ignored, and which row comes first is not fixed because the query
                    // has no ORDER BY.
                    if (cursor.moveToFirst()) {
                        String _tmpId = cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId);
                        long _tmpUserId = cursor.getLong(_columnIndexOfUserId);
                        long _tmpPatientId = cursor.getLong(_columnIndexOfPatientId);
                        String _tmpName = cursor.isNull(_columnIndexOfName) ? null : cursor.getString(_columnIndexOfName);
                        String _tmpHri = cursor.isNull(_columnIndexOfHri) ? null : cursor.getString(_columnIndexOfHri);
                        String _tmpProfileUrl = cursor.isNull(_columnIndexOfProfileUrl) ? null : cursor.getString(_columnIndexOfProfileUrl);
                        String _tmpHrn = cursor.isNull(_columnIndexOfHrn) ? null : cursor.getString(_columnIndexOfHrn);
                        String _tmpHospitalName = cursor.isNull(_columnIndexOfHospitalName) ? null : cursor.getString(_columnIndexOfHospitalName);
                        String _tmpGender = cursor.isNull(_columnIndexOfGender) ? null : cursor.getString(_columnIndexOfGender);
                        String _tmpDob = cursor.isNull(_columnIndexOfDob) ? null : cursor.getString(_columnIndexOfDob);
                        String _tmpTitle = cursor.isNull(_columnIndexOfTitle) ? null : cursor.getString(_columnIndexOfTitle);
                        String _tmpType = cursor.isNull(_columnIndexOfType) ? null : cursor.getString(_columnIndexOfType);
                        String _tmpStatus = cursor.isNull(_columnIndexOfStatus) ? null : cursor.getString(_columnIndexOfStatus);
                        String _tmpRelationship = cursor.isNull(_columnIndexOfRelationship) ? null : cursor.getString(_columnIndexOfRelationship);
                        boolean _tmpDeletable = cursor.getInt(_columnIndexOfDeletable) != 0;
                        boolean _tmpActive = cursor.getInt(_columnIndexOfActive) != 0;
                        boolean _tmpIsOwner = cursor.getInt(_columnIndexOfIsOwner) != 0;
                        String _tmpRejectReason = cursor.isNull(_columnIndexOfRejectReason) ? null : cursor.getString(_columnIndexOfRejectReason);
                        String _tmpTitleName = cursor.isNull(_columnIndexOfTitleName) ? null : cursor.getString(_columnIndexOfTitleName);
                        String _tmpTitleFatherName = cursor.isNull(_columnIndexOfTitleFatherName) ? null : cursor.getString(_columnIndexOfTitleFatherName);
                        String _tmpFatherName = cursor.isNull(_columnIndexOfFatherName) ? null : cursor.getString(_columnIndexOfFatherName);
                        String _tmpNationality = cursor.isNull(_columnIndexOfNationality) ? null : cursor.getString(_columnIndexOfNationality);
                        String _tmpIdType = cursor.isNull(_columnIndexOfIdType) ? null : cursor.getString(_columnIndexOfIdType);
                        String _tmpIdNumber = cursor.isNull(_columnIndexOfIdNumber) ? null : cursor.getString(_columnIndexOfIdNumber);
                        String _tmpCountry = cursor.isNull(_columnIndexOfCountry) ? null : cursor.getString(_columnIndexOfCountry);
                        String _tmpState = cursor.isNull(_columnIndexOfState) ? null : cursor.getString(_columnIndexOfState);
                        String _tmpCity = cursor.isNull(_columnIndexOfCity) ? null : cursor.getString(_columnIndexOfCity);
                        String _tmpTownship = cursor.isNull(_columnIndexOfTownship) ? null : cursor.getString(_columnIndexOfTownship);
                        String _tmpAddress = cursor.isNull(_columnIndexOfAddress) ? null : cursor.getString(_columnIndexOfAddress);
                        String _tmpFamilyPhoto = cursor.isNull(_columnIndexOfFamilyPhoto) ? null : cursor.getString(_columnIndexOfFamilyPhoto);
                        String _tmpBirthCertificate = cursor.isNull(_columnIndexOfBirthCertificate) ? null : cursor.getString(_columnIndexOfBirthCertificate);
                        String _tmpContactNumber = cursor.isNull(_columnIndexOfContactNumber) ? null : cursor.getString(_columnIndexOfContactNumber);
                        String _tmpContactPerson = cursor.isNull(_columnIndexOfContactPerson) ? null : cursor.getString(_columnIndexOfContactPerson);
                        String _tmpMobileCode = cursor.isNull(_columnIndexOfMobileCode) ? null : cursor.getString(_columnIndexOfMobileCode);
                        String _tmpMobileNumber = cursor.isNull(_columnIndexOfMobileNumber) ? null : cursor.getString(_columnIndexOfMobileNumber);
                        _result = new FamilyMemberDbEntity(_tmpId, _tmpUserId, _tmpPatientId, _tmpName, _tmpHri, _tmpProfileUrl, _tmpHrn, _tmpHospitalName, _tmpGender, _tmpDob, _tmpTitle, _tmpType, _tmpStatus, _tmpRelationship, _tmpDeletable, _tmpActive, _tmpIsOwner, _tmpRejectReason, _tmpTitleName, _tmpTitleFatherName, _tmpFatherName, _tmpNationality, _tmpIdType, _tmpIdNumber, _tmpCountry, _tmpState, _tmpCity, _tmpTownship, _tmpAddress, _tmpFamilyPhoto, _tmpBirthCertificate, _tmpContactNumber, _tmpContactPerson, _tmpMobileCode, _tmpMobileNumber);
                    }
                } finally {
                    cursor.close();
                    // query.release() runs after cursor.close(), in the same finally, so it happens whether or not
                    // reading threw. This query is used once.
                    query.release();
                }
                // null here means moveToFirst() found no row.
                return _result;
            }
        }, $completion);
    }

    /**
     * Blocking read of one row whose active column is 1, or null when no row has it. It runs on
     * the calling thread and returns no flow, so it does not follow later changes.
     */
    @Override
    public final FamilyMemberDbEntity getActive() {
        // Each call acquires its own query, which is released in the finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_member WHERE active = ?", 1);
        // The flag is bound as 1, so only rows stored as exactly 1 match. A row stored as 2 would
        // read as active in the mappers but would not be found here.
        query.bindLong(1, 1);
        // assertNotSuspendingTransaction() is called before the query runs, and so before any cursor exists.
        __db.assertNotSuspendingTransaction();
        // The cursor opens just before the try, so close() and release() cover every failure from
        // the column lookups onward.
        Cursor cursor = __db.query(query);
        FamilyMemberDbEntity _result;
        try {
            // The lookups and the mapping match the other readers, but this copy runs on the
            // calling thread.
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int _columnIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
            int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _columnIndexOfHri = CursorUtil.getColumnIndexOrThrow(cursor, "hri");
            int _columnIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int _columnIndexOfHrn = CursorUtil.getColumnIndexOrThrow(cursor, "hrn");
            int _columnIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(cursor, "hospitalName");
            int _columnIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int _columnIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
            int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _columnIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
            int _columnIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
            int _columnIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            int _columnIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            int _columnIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejectReason");
            int _columnIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
            int _columnIndexOfTitleFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "titleFatherName");
            int _columnIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
            int _columnIndexOfNationality = CursorUtil.getColumnIndexOrThrow(cursor, "nationality");
            int _columnIndexOfIdType = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
            int _columnIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
            int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int _columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int _columnIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int _columnIndexOfTownship = CursorUtil.getColumnIndexOrThrow(cursor, "township");
            int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int _columnIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "familyPhoto");
            int _columnIndexOfBirthCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "birthCertificate");
            int _columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
            int _columnIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
            int _columnIndexOfMobileCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCode");
            int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            _result = null;
            // Only the first matching row is mapped. When several rows have active = 1, which one
            // is returned is not fixed because the query has no ORDER BY.
            if (cursor.moveToFirst()) {
                String _tmpId = cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId);
                long _tmpUserId = cursor.getLong(_columnIndexOfUserId);
                long _tmpPatientId = cursor.getLong(_columnIndexOfPatientId);
                String _tmpName = cursor.isNull(_columnIndexOfName) ? null : cursor.getString(_columnIndexOfName);
                String _tmpHri = cursor.isNull(_columnIndexOfHri) ? null : cursor.getString(_columnIndexOfHri);
                String _tmpProfileUrl = cursor.isNull(_columnIndexOfProfileUrl) ? null : cursor.getString(_columnIndexOfProfileUrl);
                String _tmpHrn = cursor.isNull(_columnIndexOfHrn) ? null : cursor.getString(_columnIndexOfHrn);
                String _tmpHospitalName = cursor.isNull(_columnIndexOfHospitalName) ? null : cursor.getString(_columnIndexOfHospitalName);
                String _tmpGender = cursor.isNull(_columnIndexOfGender) ? null : cursor.getString(_columnIndexOfGender);
                String _tmpDob = cursor.isNull(_columnIndexOfDob) ? null : cursor.getString(_columnIndexOfDob);
                String _tmpTitle = cursor.isNull(_columnIndexOfTitle) ? null : cursor.getString(_columnIndexOfTitle);
                String _tmpType = cursor.isNull(_columnIndexOfType) ? null : cursor.getString(_columnIndexOfType);
                String _tmpStatus = cursor.isNull(_columnIndexOfStatus) ? null : cursor.getString(_columnIndexOfStatus);
                String _tmpRelationship = cursor.isNull(_columnIndexOfRelationship) ? null : cursor.getString(_columnIndexOfRelationship);
                boolean _tmpDeletable = cursor.getInt(_columnIndexOfDeletable) != 0;
                boolean _tmpActive = cursor.getInt(_columnIndexOfActive) != 0;
                boolean _tmpIsOwner = cursor.getInt(_columnIndexOfIsOwner) != 0;
                String _tmpRejectReason = cursor.isNull(_columnIndexOfRejectReason) ? null : cursor.getString(_columnIndexOfRejectReason);
                String _tmpTitleName = cursor.isNull(_columnIndexOfTitleName) ? null : cursor.getString(_columnIndexOfTitleName);
                String _tmpTitleFatherName = cursor.isNull(_columnIndexOfTitleFatherName) ? null : cursor.getString(_columnIndexOfTitleFatherName);
                String _tmpFatherName = cursor.isNull(_columnIndexOfFatherName) ? null : cursor.getString(_columnIndexOfFatherName);
                String _tmpNationality = cursor.isNull(_columnIndexOfNationality) ? null : cursor.getString(_columnIndexOfNationality);
                String _tmpIdType = cursor.isNull(_columnIndexOfIdType) ? null : cursor.getString(_columnIndexOfIdType);
                String _tmpIdNumber = cursor.isNull(_columnIndexOfIdNumber) ? null : cursor.getString(_columnIndexOfIdNumber);
                String _tmpCountry = cursor.isNull(_columnIndexOfCountry) ? null : cursor.getString(_columnIndexOfCountry);
                String _tmpState = cursor.isNull(_columnIndexOfState) ? null : cursor.getString(_columnIndexOfState);
                String _tmpCity = cursor.isNull(_columnIndexOfCity) ? null : cursor.getString(_columnIndexOfCity);
                String _tmpTownship = cursor.isNull(_columnIndexOfTownship) ? null : cursor.getString(_columnIndexOfTownship);
                String _tmpAddress = cursor.isNull(_columnIndexOfAddress) ? null : cursor.getString(_columnIndexOfAddress);
                String _tmpFamilyPhoto = cursor.isNull(_columnIndexOfFamilyPhoto) ? null : cursor.getString(_columnIndexOfFamilyPhoto);
                String _tmpBirthCertificate = cursor.isNull(_columnIndexOfBirthCertificate) ? null : cursor.getString(_columnIndexOfBirthCertificate);
                String _tmpContactNumber = cursor.isNull(_columnIndexOfContactNumber) ? null : cursor.getString(_columnIndexOfContactNumber);
                String _tmpContactPerson = cursor.isNull(_columnIndexOfContactPerson) ? null : cursor.getString(_columnIndexOfContactPerson);
                String _tmpMobileCode = cursor.isNull(_columnIndexOfMobileCode) ? null : cursor.getString(_columnIndexOfMobileCode);
                String _tmpMobileNumber = cursor.isNull(_columnIndexOfMobileNumber) ? null : cursor.getString(_columnIndexOfMobileNumber);
                _result = new FamilyMemberDbEntity(_tmpId, _tmpUserId, _tmpPatientId, _tmpName, _tmpHri, _tmpProfileUrl, _tmpHrn, _tmpHospitalName, _tmpGender, _tmpDob, _tmpTitle, _tmpType, _tmpStatus, _tmpRelationship, _tmpDeletable, _tmpActive, _tmpIsOwner, _tmpRejectReason, _tmpTitleName, _tmpTitleFatherName, _tmpFatherName, _tmpNationality, _tmpIdType, _tmpIdNumber, _tmpCountry, _tmpState, _tmpCity, _tmpTownship, _tmpAddress, _tmpFamilyPhoto, _tmpBirthCertificate, _tmpContactNumber, _tmpContactPerson, _tmpMobileCode, _tmpMobileNumber);
            }
        } finally {
            // close() comes before release(), so the cursor is finished before the query object is
            // handed back.
            cursor.close();
            query.release();
        }
        // null here means no row had active equal to 1.
        return _result;
    }

    /**
     * Blocking lookup by the patientId column, not by the text id used in findByKey and
     * updateActiveById. Returns the first match or null.
     */
    @Override
    public final FamilyMemberDbEntity getById(long patientId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM family_member WHERE patientId= ?", 1);
        // patientId is a primitive long, so there is no null case to bind. Any value, including 0
        // or a negative number, is bound as given.
        query.bindLong(1, patientId);
        // Room's check on the calling context runs before query(), so a call it rejects never
        // opens a cursor.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query(query);
        FamilyMemberDbEntity _result;
        try {
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int _columnIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
            int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _columnIndexOfHri = CursorUtil.getColumnIndexOrThrow(cursor, "hri");
            int _columnIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int _columnIndexOfHrn = CursorUtil.getColumnIndexOrThrow(cursor, "hrn");
            int _columnIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(cursor, "hospitalName");
            int _columnIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int _columnIndexOfDob = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
            int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _columnIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
            int _columnIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
            int _columnIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            int _columnIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            int _columnIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejectReason");
            int _columnIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
            int _columnIndexOfTitleFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "titleFatherName");
            int _columnIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
            int _columnIndexOfNationality = CursorUtil.getColumnIndexOrThrow(cursor, "nationality");
            int _columnIndexOfIdType = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
            int _columnIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(cursor, "idNumber");
            int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int _columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int _columnIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int _columnIndexOfTownship = CursorUtil.getColumnIndexOrThrow(cursor, "township");
            int _columnIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int _columnIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "familyPhoto");
            int _columnIndexOfBirthCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "birthCertificate");
            int _columnIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
            int _columnIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
            int _columnIndexOfMobileCode = CursorUtil.getColumnIndexOrThrow(cursor, "mobileCode");
            int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            _result = null;
            // With no row holding this patientId, the method returns null. With several, the first
            // row the cursor yields is used.
            if (cursor.moveToFirst()) {
                String _tmpId = cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId);
                long _tmpUserId = cursor.getLong(_columnIndexOfUserId);
                // The patientId read back equals the argument, because only such rows pass the
                // WHERE clause.
                long _tmpPatientId = cursor.getLong(_columnIndexOfPatientId);
                String _tmpName = cursor.isNull(_columnIndexOfName) ? null : cursor.getString(_columnIndexOfName);
                String _tmpHri = cursor.isNull(_columnIndexOfHri) ? null : cursor.getString(_columnIndexOfHri);
                String _tmpProfileUrl = cursor.isNull(_columnIndexOfProfileUrl) ? null : cursor.getString(_columnIndexOfProfileUrl);
                String _tmpHrn = cursor.isNull(_columnIndexOfHrn) ? null : cursor.getString(_columnIndexOfHrn);
                String _tmpHospitalName = cursor.isNull(_columnIndexOfHospitalName) ? null : cursor.getString(_columnIndexOfHospitalName);
                String _tmpGender = cursor.isNull(_columnIndexOfGender) ? null : cursor.getString(_columnIndexOfGender);
                String _tmpDob = cursor.isNull(_columnIndexOfDob) ? null : cursor.getString(_columnIndexOfDob);
                String _tmpTitle = cursor.isNull(_columnIndexOfTitle) ? null : cursor.getString(_columnIndexOfTitle);
                String _tmpType = cursor.isNull(_columnIndexOfType) ? null : cursor.getString(_columnIndexOfType);
                String _tmpStatus = cursor.isNull(_columnIndexOfStatus) ? null : cursor.getString(_columnIndexOfStatus);
                String _tmpRelationship = cursor.isNull(_columnIndexOfRelationship) ? null : cursor.getString(_columnIndexOfRelationship);
                boolean _tmpDeletable = cursor.getInt(_columnIndexOfDeletable) != 0;
                boolean _tmpActive = cursor.getInt(_columnIndexOfActive) != 0;
                boolean _tmpIsOwner = cursor.getInt(_columnIndexOfIsOwner) != 0;
                String _tmpRejectReason = cursor.isNull(_columnIndexOfRejectReason) ? null : cursor.getString(_columnIndexOfRejectReason);
                String _tmpTitleName = cursor.isNull(_columnIndexOfTitleName) ? null : cursor.getString(_columnIndexOfTitleName);
                String _tmpTitleFatherName = cursor.isNull(_columnIndexOfTitleFatherName) ? null : cursor.getString(_columnIndexOfTitleFatherName);
                String _tmpFatherName = cursor.isNull(_columnIndexOfFatherName) ? null : cursor.getString(_columnIndexOfFatherName);
                String _tmpNationality = cursor.isNull(_columnIndexOfNationality) ? null : cursor.getString(_columnIndexOfNationality);
                String _tmpIdType = cursor.isNull(_columnIndexOfIdType) ? null : cursor.getString(_columnIndexOfIdType);
                String _tmpIdNumber = cursor.isNull(_columnIndexOfIdNumber) ? null : cursor.getString(_columnIndexOfIdNumber);
                String _tmpCountry = cursor.isNull(_columnIndexOfCountry) ? null : cursor.getString(_columnIndexOfCountry);
                String _tmpState = cursor.isNull(_columnIndexOfState) ? null : cursor.getString(_columnIndexOfState);
                String _tmpCity = cursor.isNull(_columnIndexOfCity) ? null : cursor.getString(_columnIndexOfCity);
                String _tmpTownship = cursor.isNull(_columnIndexOfTownship) ? null : cursor.getString(_columnIndexOfTownship);
                String _tmpAddress = cursor.isNull(_columnIndexOfAddress) ? null : cursor.getString(_columnIndexOfAddress);
                String _tmpFamilyPhoto = cursor.isNull(_columnIndexOfFamilyPhoto) ? null : cursor.getString(_columnIndexOfFamilyPhoto);
                String _tmpBirthCertificate = cursor.isNull(_columnIndexOfBirthCertificate) ? null : cursor.getString(_columnIndexOfBirthCertificate);
                String _tmpContactNumber = cursor.isNull(_columnIndexOfContactNumber) ? null : cursor.getString(_columnIndexOfContactNumber);
                String _tmpContactPerson = cursor.isNull(_columnIndexOfContactPerson) ? null : cursor.getString(_columnIndexOfContactPerson);
                String _tmpMobileCode = cursor.isNull(_columnIndexOfMobileCode) ? null : cursor.getString(_columnIndexOfMobileCode);
                String _tmpMobileNumber = cursor.isNull(_columnIndexOfMobileNumber) ? null : cursor.getString(_columnIndexOfMobileNumber);
                _result = new FamilyMemberDbEntity(_tmpId, _tmpUserId, _tmpPatientId, _tmpName, _tmpHri, _tmpProfileUrl, _tmpHrn, _tmpHospitalName, _tmpGender, _tmpDob, _tmpTitle, _tmpType, _tmpStatus, _tmpRelationship, _tmpDeletable, _tmpActive, _tmpIsOwner, _tmpRejectReason, _tmpTitleName, _tmpTitleFatherName, _tmpFatherName, _tmpNationality, _tmpIdType, _tmpIdNumber, _tmpCountry, _tmpState, _tmpCity, _tmpTownship, _tmpAddress, _tmpFamilyPhoto, _tmpBirthCertificate, _tmpContactNumber, _tmpContactPerson, _tmpMobileCode, _tmpMobileNumber);
            }
        } finally {
            // Cleanup matches getActive: the cursor closes, then the query is handed back, on
            // every exit from the try.
            cursor.close();
            query.release();
        }
        return _result;
    }

    /**
     * Blocking update that writes the same flag to every row. It returns the number of rows the
     * UPDATE touched, including rows that already held that value. An empty table gives 0.
     */
    @Override
    public final int updateAllActive(boolean active) {
        // The check runs first, before any statement is acquired or bound.
        __db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and handed back with release() after endTransaction(), on every path.
        SupportSQLiteStatement _stmt = updateAllActiveAdapter.acquire();
        // true is stored as 1 and false as 0, the values the readers and getActive expect.
        _stmt.bindLong(1, (long) (active ? 1 : 0));
        __db.beginTransaction();
        int _result;
        try {
            // The count is kept only if executeUpdateDelete returns. On an exception setTransactionSuccessful() is
            // skipped and endTransaction() still runs.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateAllActiveAdapter.release(_stmt);
        }
        // With four rows in the table, passing true or false returns 4 either way.
        return _result;
    }

    /**
     * Blocking update of the active flag on rows whose id equals the given string. Returns how
     * many rows it changed. This method and updateAllActive each open their own transaction, so a
     * caller that pairs them, such as clearing all flags and then setting one, gets two separate
     * commits.
     */
    @Override
    public final int updateActiveById(String id, boolean active) {
        __db.assertNotSuspendingTransaction();
        // Acquired after the suspending-transaction check, so a call the check rejects takes no
        // statement.
        SupportSQLiteStatement _stmt = updateActiveByIdAdapter.acquire();
        _stmt.bindLong(1, (long) (active ? 1 : 0));
        // A null id is bound as NULL at position 2. id = NULL matches no row, so such a call
        // updates nothing and returns 0.
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        // Both values are bound before beginTransaction(), so a binding failure never enters the bracket.
        __db.beginTransaction();
        int _result;
        try {
            // The count is 0 when no row has this id, and each row with this id counts once.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateActiveByIdAdapter.release(_stmt);
        }
        // The count is returned after the transaction has closed and the statement has been handed
        // back, as in updateAllActive.
        return _result;
    }
}
