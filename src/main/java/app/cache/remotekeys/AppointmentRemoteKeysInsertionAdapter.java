/*
 * Lets EntityInsertionAdapter write AppointmentRemoteKeys through one compiled INSERT OR REPLACE,
 * binding repoId, prevKey and nextKey in that order.
 */
package app.cache.remotekeys;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.AppointmentRemoteKeys;

public final class AppointmentRemoteKeysInsertionAdapter extends EntityInsertionAdapter {
  public AppointmentRemoteKeysInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE overwrites a row that hits a uniqueness conflict instead of failing the whole
    // batch.
    return "INSERT OR REPLACE INTO `appointment_remote_keys` (`repoId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    final AppointmentRemoteKeys entity = (AppointmentRemoteKeys) o;
    stmt.bindLong(1, entity.repoId);
    // A null key binds SQL NULL, which findByRepoId reads back as null; a non-null Integer is
    // widened to long for bindLong.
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
