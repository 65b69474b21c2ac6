/*
 * Supplies the SQL for a reusable statement that deletes every referee row; RefereeDaoImpl
 * acquires and releases it around each delete.
 */
package app.data.referee;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RefereeDeleteAllQuery extends SharedSQLiteStatement {

    public RefereeDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM referee";
    }
}
