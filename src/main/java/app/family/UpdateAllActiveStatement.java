package app.family;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

/**
 * The SQL for updateAllActive.
 */
public final class UpdateAllActiveStatement extends k_2 {
    public UpdateAllActiveStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // "1 = 1" is always true, so every row is updated.
        return "UPDATE  family_member SET active = ? WHERE 1 = 1";
    }
}
