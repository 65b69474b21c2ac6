/*
 * Holds the DELETE that empties doctor_remote_keys; SharedSQLiteStatement compiles it once and
 * shares it through acquire and release.
 */
package app.cache.remotekeys;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class DoctorRemoteKeysDeleteStatement extends SharedSQLiteStatement {
  public DoctorRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM doctor_remote_keys";
  }
}
