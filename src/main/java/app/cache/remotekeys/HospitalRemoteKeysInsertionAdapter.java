/*
 * Lets EntityInsertionAdapter write HospitalRemoteKeys through one compiled INSERT OR REPLACE,
 * binding id, prevKey and nextKey by position.
 */
package app.cache.remotekeys;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.HospitalRemoteKeys;

public final class HospitalRemoteKeysInsertionAdapter extends EntityInsertionAdapter {
  public HospitalRemoteKeysInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE overwrites a row on a uniqueness conflict instead of failing the whole batch.
    return "INSERT OR REPLACE INTO `hospital_remote_keys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    final HospitalRemoteKeys entity = (HospitalRemoteKeys) o;
    stmt.bindLong(1, entity.id);
    // A null key binds SQL NULL, which findById reads back as null; a non-null Integer is widened
    // to long.
    if (entity.prevKey == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, entity.prevKey);
    }
    if (entity.nextKey == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, entity.nextKey);
    }
  }
}
