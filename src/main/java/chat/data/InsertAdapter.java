/*
 * Binds ChatInfoEntity fields into a replace-on-conflict insert into the chat info table, which
 * the DAO uses for bulk inserts.
 */
package chat.data;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.entity.ChatInfoEntity;


public final class InsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Bind positions 1 to 9 follow the column order in createQuery, so adding or reordering a
        // column means changing both together.
        ChatInfoEntity entity = (ChatInfoEntity) o;
        statement.bindLong(1, entity.tableId);
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.doctorId);
        statement.bindLong(4, entity.patientId);
        String doctorName = entity.doctorName;
        // Each nullable text field is bound as SQL NULL when absent, because bindString is given
        // only non-null values.
        if (doctorName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, doctorName);
        }
        String doctorAvatar = entity.doctorAvatar;
        if (doctorAvatar == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, doctorAvatar);
        }
        String patientName = entity.patientName;
        if (patientName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, patientName);
        }
        String patientAvatar = entity.patientAvatar;
        if (patientAvatar == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, patientAvatar);
        }
        // Booleans are stored as 0/1 integers
        statement.bindLong(9, (long) (entity.activate ? 1 : 0));
    }

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a tableId of 0 as NULL, and OR REPLACE makes a row that clashes on a
        // unique key overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `chat_info_table` (`tableId`,`id`,`doctorId`,`patientId`,`doctorName`,`doctorAvatar`,`patientName`,`patientAvatar`,`activate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
