package app.pharmacy.db;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

public final class PharmacyDeleteAllStatement extends k_2 {
    public PharmacyDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // No WHERE clause, so every row goes whatever its queryType.
        return "DELETE FROM pharmacy";
    }
}
