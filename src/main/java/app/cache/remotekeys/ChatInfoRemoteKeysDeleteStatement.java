/*
 * Holds the DELETE that empties chatinfo_remote_keys; SharedSQLiteStatement compiles it once and
 * shares it through acquire and release.
 */
package app.cache.remotekeys;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class ChatInfoRemoteKeysDeleteStatement extends SharedSQLiteStatement {
  public ChatInfoRemoteKeysDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM chatinfo_remote_keys";
  }
}
