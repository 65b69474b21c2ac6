/*
 * Maps each page of referee rows from a cursor into RefereeDbEntity objects for the source built
 * in RefereeDaoImpl. The query, the database and the table names are passed straight to the
 * superclass.
 */
package app.data.referee;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import app.referee.RefereeDbEntity;

import java.util.ArrayList;
import java.util.List;

public final class RefereePagingSource extends dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<RefereeDbEntity> {

    public RefereePagingSource(RoomSQLiteQuery sql, RoomDatabase database, String... tables) {
        super(sql, database, tables);
    }

    @Override
    public List<RefereeDbEntity> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page, not once per row.
        // getColumnIndexOrThrow throws if the result lacks any of the five columns.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "index");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        // The list is pre-sized to the cursor's row count. moveToNext advances from the cursor's
        // current position until the rows run out.
        ArrayList<RefereeDbEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            int index = cursor.getInt(columnIndexOrThrow);
            long id = cursor.getLong(columnIndexOrThrow2);
            // The three text columns are checked with isNull so that SQL NULL becomes a Java null;
            // index and id are read directly as int and long.
            String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
            // Argument order must match the RefereeDbEntity constructor: index, id, createdAt,
            // name, avatar.
            RefereeDbEntity entity = new RefereeDbEntity(index, id, string, string2, string3);
            arrayList.add(entity);
        }
        return arrayList;
    }
}
