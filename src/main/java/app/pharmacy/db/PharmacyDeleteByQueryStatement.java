package app.pharmacy.db;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

public final class PharmacyDeleteByQueryStatement extends k_2 {
    public PharmacyDeleteByQueryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // One parameter bound by the caller. A NULL value matches no rows.
        return "DELETE FROM pharmacy WHERE queryType= ?";
    }
}
