/*
 * Binds PharmacyRemoteKeys entities into an INSERT OR REPLACE on pharmacy_remote_keys, so a
 * repeated repoId overwrites its earlier row.
 */
package app.cache.remotekeys;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.PharmacyRemoteKeys;

public final class PharmacyRemoteKeyInsertionAdapter extends EntityInsertionAdapter<PharmacyRemoteKeys> {
  public PharmacyRemoteKeyInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `pharmacy_remote_keys` (`repoId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, PharmacyRemoteKeys entity) {
    statement.bindLong(1, entity.repoId);
    // Bind indices 1 to 3 match the column order in createQuery; a null page key binds as SQL NULL
    // and a present one is widened from Integer to long.
    if (entity.prevKey == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.prevKey);
    }
    if (entity.nextKey == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.nextKey);
    }
  }
}
