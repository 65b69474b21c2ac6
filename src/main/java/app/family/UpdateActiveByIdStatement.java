package app.family;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

/**
 * The SQL for updateActiveById.
 */
public final class UpdateActiveByIdStatement extends k_2 {
    public UpdateActiveByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Placeholder 1 is the new active value and placeholder 2 is the id.
        return "UPDATE family_member SET active = ? WHERE id = ?";
    }
}
