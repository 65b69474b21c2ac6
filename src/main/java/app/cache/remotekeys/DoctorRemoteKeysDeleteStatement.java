package app.cache.remotekeys;

import androidx.room.RoomDatabase;

public final class DoctorRemoteKeysDeleteStatement extends n1.k_2 {
  public DoctorRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  /**
   * Deletes every row; the statement has no placeholders, so nothing is bound.
   */
  @Override
  public String c() {
    return "DELETE FROM doctor_remote_keys";
  }
}
