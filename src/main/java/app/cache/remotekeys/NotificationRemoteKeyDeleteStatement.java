/*
 * Shared compiled statement that empties notification_remote_keys entirely; the DAO acquires and
 * releases it around each deleteAll.
 */
package app.cache.remotekeys;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationRemoteKeyDeleteStatement extends SharedSQLiteStatement {
  public NotificationRemoteKeyDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM notification_remote_keys";
  }
}
