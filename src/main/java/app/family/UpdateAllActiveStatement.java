/*
 * Holds the SQL that writes one active flag, bound at position 1, to every row of family_member.
 */
package app.family;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class UpdateAllActiveStatement extends SharedSQLiteStatement {
    public UpdateAllActiveStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE  family_member SET active = ? WHERE 1 = 1";
    }
}
