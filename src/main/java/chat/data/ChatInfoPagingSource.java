/*
 * Turns cursor rows of the chat info table into ChatInfoEntity objects for a paging source built
 * on the table query.
 */
package chat.data;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import chat.entity.ChatInfoEntity;

import java.util.ArrayList;
import java.util.List;


public final class ChatInfoPagingSource extends dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<ChatInfoEntity> {
    public ChatInfoPagingSource(RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
    }

    @Override
    public final List<ChatInfoEntity> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once, before the loop, and each lookup throws if
        // the cursor lacks that column, so a renamed column fails at once instead of reading the
        // wrong field.
        int tableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int doctorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorId");
        int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
        int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
        int doctorAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorAvatar");
        int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
        int patientAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientAvatar");
        int activateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activate");
        // The list is sized to the cursor's row count, and the loop reads from the cursor's
        // current position to its end, so rows already passed are left out.
        ArrayList<ChatInfoEntity> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long tableId = cursor.getLong(tableIdIndex);
            long id = cursor.getLong(idIndex);
            long doctorId = cursor.getLong(doctorIdIndex);
            long patientId = cursor.getLong(patientIdIndex);
            // The four text columns may be SQL NULL and are checked with isNull so that they map
            // to Java null; the numeric id columns are read directly.
            String doctorName = cursor.isNull(doctorNameIndex) ? null : cursor.getString(doctorNameIndex);
            String doctorAvatar = cursor.isNull(doctorAvatarIndex) ? null : cursor.getString(doctorAvatarIndex);
            String patientName = cursor.isNull(patientNameIndex) ? null : cursor.getString(patientNameIndex);
            String patientAvatar = cursor.isNull(patientAvatarIndex) ? null : cursor.getString(patientAvatarIndex);
            // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
            boolean activate = cursor.getInt(activateIndex) != 0;
            list.add(new ChatInfoEntity(tableId, id, doctorId, patientId, doctorName, doctorAvatar, patientName, patientAvatar, activate));
        }
        return list;
    }
}
