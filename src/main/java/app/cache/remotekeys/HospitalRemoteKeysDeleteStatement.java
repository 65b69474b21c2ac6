package app.cache.remotekeys;

import androidx.room.RoomDatabase;

public final class HospitalRemoteKeysDeleteStatement extends n1.k_2 {
  public HospitalRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  /**
   * Deletes every row; the statement has no placeholders, so nothing is bound.
   */
  @Override
  public String c() {
    return "DELETE FROM hospital_remote_keys";
  }
}
