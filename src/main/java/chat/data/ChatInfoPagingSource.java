package chat.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import chat.entity.ChatInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.i_2;

public final class ChatInfoPagingSource extends androidx.room.paging.a_2<ChatInfoEntity> {
    public ChatInfoPagingSource(i_2 query, RoomDatabase database, String... tables) {
        super(query, database, tables);
    }

    @Override
    public final List<ChatInfoEntity> f(Cursor cursor) {
        // Column positions are looked up by name once per cursor, not once per row. Column order
        // in the query therefore does not matter.
        int tableIdIndex = q1.b_2.a(cursor, "tableId");
        int idIndex = q1.b_2.a(cursor, "id");
        int doctorIdIndex = q1.b_2.a(cursor, "doctorId");
        int patientIdIndex = q1.b_2.a(cursor, "patientId");
        int doctorNameIndex = q1.b_2.a(cursor, "doctorName");
        int doctorAvatarIndex = q1.b_2.a(cursor, "doctorAvatar");
        int patientNameIndex = q1.b_2.a(cursor, "patientName");
        int patientAvatarIndex = q1.b_2.a(cursor, "patientAvatar");
        int activateIndex = q1.b_2.a(cursor, "activate");
        // The list is sized to the cursor's row count, so it does not have to grow while rows are
        // read.
        ArrayList<ChatInfoEntity> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long tableId = cursor.getLong(tableIdIndex);
            long id = cursor.getLong(idIndex);
            long doctorId = cursor.getLong(doctorIdIndex);
            long patientId = cursor.getLong(patientIdIndex);
            // A NULL column becomes a null field, matching the null binding used on insert.
            String doctorName = cursor.isNull(doctorNameIndex) ? null : cursor.getString(doctorNameIndex);
            String doctorAvatar = cursor.isNull(doctorAvatarIndex) ? null : cursor.getString(doctorAvatarIndex);
            String patientName = cursor.isNull(patientNameIndex) ? null : cursor.getString(patientNameIndex);
            String patientAvatar = cursor.isNull(patientAvatarIndex) ? null : cursor.getString(patientAvatarIndex);
            // Any nonzero value reads as true. This mirrors the 0/1 written by the insert adapter.
            boolean activate = cursor.getInt(activateIndex) != 0;
            list.add(new ChatInfoEntity(tableId, id, doctorId, patientId, doctorName, doctorAvatar, patientName, patientAvatar, activate));
        }
        return list;
    }
}
