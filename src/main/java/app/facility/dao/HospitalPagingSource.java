/*
 * Maps cursor rows from find_hospital into hospital entities for a paging source. The constructor
 * hands the query, database and table names straight to the superclass. convertRows then takes a
 * cursor and turns every remaining row into one FindHospitalDbEntity, with the column lookups kept
 * outside the row loop. The column names read here must match the ones the insertion adapter
 * writes.
 */
package app.facility.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import app.data.FindHospitalDbEntity;

import java.util.ArrayList;
import java.util.List;

public final class HospitalPagingSource extends dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<FindHospitalDbEntity> {
    /**
     * tables is a varargs list; the hospital DAO passes only find_hospital.
     */
    public HospitalPagingSource(final RoomSQLiteQuery sourceQuery,
            final RoomDatabase db, final String... tables) {
        super(sourceQuery, db, tables);
    }

    @Override
    public final List<FindHospitalDbEntity> convertRows(final Cursor cursor) {
        // Each column index is looked up once by name. getColumnIndexOrThrow throws
        // IllegalArgumentException if the cursor lacks that column, so a renamed column fails here
        // rather than reading the wrong field.
        final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfAddressMm = CursorUtil.getColumnIndexOrThrow(cursor, "addressMm");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfEmrId = CursorUtil.getColumnIndexOrThrow(cursor, "emrId");
        final int _cursorIndexOfFacilityType = CursorUtil.getColumnIndexOrThrow(cursor, "facilityType");
        final int _cursorIndexOfFacilityTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "facilityTypeId");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "nameMm");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
        final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
        // The list is sized to the cursor's row count up front; an empty cursor gives an empty
        // list.
        final List<FindHospitalDbEntity> _result = new ArrayList<FindHospitalDbEntity>(cursor.getCount());
        // moveToNext advances from the cursor's current position, so rows before that position are
        // not read. The loop ends when it returns false after the last row.
        while (cursor.moveToNext()) {
            final FindHospitalDbEntity _item;
            final long _tmpTableId;
            // tableId and id are read as longs with no null check.
            _tmpTableId = cursor.getLong(_cursorIndexOfTableId);
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpAddress;
            // Every string column is tested with isNull first, so a SQL NULL becomes a null field
            // on the entity.
            if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
            } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpAddressMm;
            if (cursor.isNull(_cursorIndexOfAddressMm)) {
                _tmpAddressMm = null;
            } else {
                _tmpAddressMm = cursor.getString(_cursorIndexOfAddressMm);
            }
            final String _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
            } else {
                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
            } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmpEmrId;
            // emrId is read as an int, while the other numeric columns are read as longs.
            _tmpEmrId = cursor.getInt(_cursorIndexOfEmrId);
            final String _tmpFacilityType;
            if (cursor.isNull(_cursorIndexOfFacilityType)) {
                _tmpFacilityType = null;
            } else {
                _tmpFacilityType = cursor.getString(_cursorIndexOfFacilityType);
            }
            final long _tmpFacilityTypeId;
            // facilityTypeId is read as a long with no null check, matching how the insertion
            // adapter binds it.
            _tmpFacilityTypeId = cursor.getLong(_cursorIndexOfFacilityTypeId);
            final String _tmpLatitude;
            if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
            } else {
                _tmpLatitude = cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLocation;
            if (cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
            } else {
                _tmpLocation = cursor.getString(_cursorIndexOfLocation);
            }
            // latitude and longitude are kept as strings here, and no numeric conversion is done.
            final String _tmpLongitude;
            if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
            } else {
                _tmpLongitude = cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameMm;
            if (cursor.isNull(_cursorIndexOfNameMm)) {
                _tmpNameMm = null;
            } else {
                _tmpNameMm = cursor.getString(_cursorIndexOfNameMm);
            }
            final String _tmpPhone;
            if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
            } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpPhoto;
            if (cursor.isNull(_cursorIndexOfPhoto)) {
                _tmpPhoto = null;
            } else {
                _tmpPhoto = cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpWebsite;
            // website is the last column read; like the other strings, it may come back null.
            if (cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
            } else {
                _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
            }
            // Constructor arguments follow the same order as the insert's column list, with
            // tableId first and website last. Reordering one side without the other mixes up
            // fields.
            _item = new FindHospitalDbEntity(_tmpTableId,_tmpId,_tmpAddress,_tmpAddressMm,_tmpCreatedAt,_tmpEmail,_tmpEmrId,_tmpFacilityType,_tmpFacilityTypeId,_tmpLatitude,_tmpLocation,_tmpLongitude,_tmpName,_tmpNameMm,_tmpPhone,_tmpPhoto,_tmpWebsite);
            _result.add(_item);
        }
        // The returned list holds one entity per row read, in cursor order.
        return _result;
    }
}
