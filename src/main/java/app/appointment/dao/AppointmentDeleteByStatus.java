/*
 * Holds the shared delete for rows whose status equals its one argument; isFilter = 1 rows always
 * survive it.
 */
package app.appointment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppointmentDeleteByStatus extends SharedSQLiteStatement {
    public AppointmentDeleteByStatus(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appointment WHERE status= ? AND isFilter!=1";
    }
}
