/*
 * Turns RefereeDbEntity objects into rows of the referee table by binding their five fields into
 * one insert statement, which Room binds again for each entity.
 */
package app.data.referee;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.referee.RefereeDbEntity;

public final class RefereeInsertionAdapter extends EntityInsertionAdapter<RefereeDbEntity> {

    public RefereeInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes NULL into index when the entity's index is 0. OR REPLACE makes a row
        // that clashes on a key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `referee` (`index`,`id`,`createdAt`,`name`,`avatar`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RefereeDbEntity entity) {
        // Positions 1 to 5 must follow the column order in createQuery. Null strings go through
        // bindNull rather than bindString.
        statement.bindLong(1, (long) entity.index);
        statement.bindLong(2, entity.id);
        String str = entity.createdAt;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = entity.name;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = entity.avatar;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
    }
}
