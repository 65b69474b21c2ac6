/*
 * Supplies the reusable statement that deletes every row of the chat info table.
 */
package chat.data;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class DeleteAdapter extends SharedSQLiteStatement {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chat_info_table";
    }
}
