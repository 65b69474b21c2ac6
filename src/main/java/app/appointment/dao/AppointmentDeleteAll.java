/*
 * Holds the shared statement that removes every appointment row, isFilter rows included;
 * clearItems acquires and runs it.
 */
package app.appointment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppointmentDeleteAll extends SharedSQLiteStatement {
    public AppointmentDeleteAll(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appointment";
    }
}
