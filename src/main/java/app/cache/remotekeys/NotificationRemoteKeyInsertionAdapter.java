/*
 * Binds NotificationRemoteKeys entities into an INSERT OR REPLACE on notification_remote_keys, so
 * inserting an existing id overwrites that row instead of failing.
 */
package app.cache.remotekeys;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import remotekeys.NotificationRemoteKeys;

public final class NotificationRemoteKeyInsertionAdapter extends EntityInsertionAdapter<NotificationRemoteKeys> {
  public NotificationRemoteKeyInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `notification_remote_keys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, NotificationRemoteKeys entity) {
    statement.bindLong(1, entity.id);
    // Bind indices 1 to 3 follow the column order in createQuery; a null page key binds as SQL
    // NULL and a present one is widened from Integer to long.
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
