/*
 * Holds the shared delete that removes only isFilter = 1 rows, leaving every other row; clearCache
 * runs it.
 */
package app.appointment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppointmentDeleteFiltered extends SharedSQLiteStatement {
    public AppointmentDeleteFiltered(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appointment WHERE isFilter=1";
    }
}
