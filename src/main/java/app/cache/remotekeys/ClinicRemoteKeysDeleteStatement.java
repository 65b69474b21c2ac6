package app.cache.remotekeys;

import androidx.room.RoomDatabase;

public final class ClinicRemoteKeysDeleteStatement extends n1.k_2 {
  public ClinicRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  /**
   * Deletes every row; the statement has no placeholders, so nothing is bound.
   */
  @Override
  public String c() {
    return "DELETE FROM clinic_remote_keys";
  }
}
