/*
 * Holds the SQL that sets active on rows with a given id. Position 1 takes the flag and position 2
 * the id.
 */
package app.family;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class UpdateActiveByIdStatement extends SharedSQLiteStatement {
    public UpdateActiveByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE family_member SET active = ? WHERE id = ?";
    }
}
