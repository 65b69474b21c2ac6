/*
 * Shared compiled statement that deletes every row of pharmacy_remote_keys; deleteAll acquires and
 * releases it.
 */
package app.cache.remotekeys;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PharmacyRemoteKeyDeleteStatement extends SharedSQLiteStatement {
  public PharmacyRemoteKeyDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM pharmacy_remote_keys";
  }
}
