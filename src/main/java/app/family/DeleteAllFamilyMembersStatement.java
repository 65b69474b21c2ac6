/*
 * Supplies Room with one fixed SQL statement that deletes every row of family_member and takes no
 * bound values.
 */
package app.family;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class DeleteAllFamilyMembersStatement extends SharedSQLiteStatement {
    public DeleteAllFamilyMembersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM family_member";
    }
}
