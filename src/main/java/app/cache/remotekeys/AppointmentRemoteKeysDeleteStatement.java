/*
 * Holds the DELETE that empties appointment_remote_keys; SharedSQLiteStatement compiles it once
 * and shares it through acquire and release.
 */
package app.cache.remotekeys;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class AppointmentRemoteKeysDeleteStatement extends SharedSQLiteStatement {
  public AppointmentRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM appointment_remote_keys";
  }
}
