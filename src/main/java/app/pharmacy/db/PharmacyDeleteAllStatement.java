/*
 * A shared, reusable Room statement that deletes every row of the pharmacy table;
 * PharmacyDaoImpl.deleteAll acquires it and releases it on each call.
 */
package app.pharmacy.db;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class PharmacyDeleteAllStatement extends SharedSQLiteStatement {
    public PharmacyDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pharmacy";
    }
}
