package chat.data;

import androidx.room.RoomDatabase;

import app.dispatch.k_2;

public final class DeleteAdapter extends k_2 {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // No WHERE clause, so every chat info row is removed.
        return "DELETE FROM chat_info_table";
    }
}
