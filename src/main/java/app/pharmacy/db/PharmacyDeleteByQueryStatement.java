/*
 * A shared Room statement that deletes the pharmacy rows whose queryType equals its single bound
 * parameter; binding NULL deletes nothing, because "queryType= NULL" is never true.
 */
package app.pharmacy.db;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class PharmacyDeleteByQueryStatement extends SharedSQLiteStatement {
    public PharmacyDeleteByQueryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pharmacy WHERE queryType= ?";
    }
}
