/*
 * Supplies the shared statement that deletes every notification row; the notification store
 * acquires and releases it on each clear.
 */
package app.notification;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteStatement extends SharedSQLiteStatement {

    public NotificationDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification";
    }
}
