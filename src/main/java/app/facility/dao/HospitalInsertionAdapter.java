/*
 * Binds each hospital entity to one INSERT OR REPLACE statement for find_hospital, so a row whose
 * key clashes with a stored row replaces it instead of failing. The parameter positions in bind
 * must match the column order in createQuery.
 */
package app.facility.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.FindHospitalDbEntity;

public final class HospitalInsertionAdapter extends EntityInsertionAdapter<FindHospitalDbEntity> {
  public HospitalInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // tableId goes through nullif, so an entity whose tableId is 0 is written as NULL rather than
    // the literal 0.
    return "INSERT OR REPLACE INTO `find_hospital` (`tableId`,`id`,`address`,`addressMm`,`createdAt`,`email`,`emrId`,`facilityType`,`facilityTypeId`,`latitude`,`location`,`longitude`,`name`,`nameMm`,`phone`,`photo`,`website`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final FindHospitalDbEntity entity) {
    // Indexes are 1-based and follow the column list: 1 is tableId, 2 is id, 7 is emrId and 9 is
    // facilityTypeId, and these are bound with no null check.
    statement.bindLong(1, entity.tableId);
    statement.bindLong(2, entity.id);
    // Each string field is bound as SQL NULL when it is null, because bindString does not accept a
    // null value.
    if (entity.address == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.address);
    }
    if (entity.addressMm == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.addressMm);
    }
    if (entity.createdAt == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.createdAt);
    }
    if (entity.email == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.email);
    }
    // emrId has no null branch, so it is always written as a number.
    statement.bindLong(7, entity.emrId);
    if (entity.facilityType == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.facilityType);
    }
    statement.bindLong(9, entity.facilityTypeId);
    if (entity.latitude == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.latitude);
    }
    if (entity.location == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.location);
    }
    if (entity.longitude == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.longitude);
    }
    if (entity.name == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.name);
    }
    if (entity.nameMm == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.nameMm);
    }
    if (entity.phone == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.phone);
    }
    if (entity.photo == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.photo);
    }
    // Position 17, website, is the last placeholder, so adding a column means extending both the
    // column list and these binds.
    if (entity.website == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.website);
    }
  }
}
