/*
 * Shared compiled statement that deletes every row of referee_remote_keys; deleteAll acquires and
 * releases it.
 */
package app.cache.remotekeys;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RefereeRemoteKeyDeleteStatement extends SharedSQLiteStatement {
  public RefereeRemoteKeyDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM referee_remote_keys";
  }
}
