package app.family;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

/**
 * The SQL for clearAll.
 */
public final class DeleteAllFamilyMembersStatement extends k_2 {
    public DeleteAllFamilyMembersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // With no WHERE clause, every row is removed.
        return "DELETE FROM family_member";
    }
}
