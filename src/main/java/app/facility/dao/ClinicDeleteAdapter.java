/*
 * Supplies the single SQL statement, a DELETE with no WHERE clause, that empties find_clinic when
 * run.
 */
package app.facility.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClinicDeleteAdapter extends SharedSQLiteStatement {
  public ClinicDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM find_clinic";
  }
}
