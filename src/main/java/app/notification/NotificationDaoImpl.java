/*
 * Implements the notification store on Room. Inserts go through one prepared INSERT OR REPLACE
 * whose bind step maps each entity onto fourteen columns. Deletes reuse one shared DELETE
 * statement, and the paging source reads rows back with the inverse mapping. The write side and
 * the read side must agree on column names and encodings: booleans as 0 or 1, createdAt as text,
 * and absent values as SQL NULL. Both writes run inside a transaction on Room's background
 * executor and resume the caller's coroutine when done.
 */
package app.notification;

import dev.quatavel.heal.cache.database.Converters;
import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.notification.NotificationDbEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;


public final class NotificationDaoImpl implements app.notification.NotificationDao {

    public final RoomDatabase database;

    /**
     * Builds its statement once and reuses it for every entity in a batch.
     */
    public final EntityInsertionAdapter<NotificationDbEntity> insertionAdapter;

    /**
     * Wraps a statement that Room shares between calls; each use must acquire it and release it
     * afterwards.
     */
    public final NotificationDeleteStatement deleteAdapter;

    public final Converters converter = new Converters();

    /**
     * Both statement holders are created once here and tied to this database; no SQL runs until a
     * method is called.
     */
    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationDbEntity>(database) {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE removes any existing row that clashes on a unique or primary
                // key before inserting, so saving a notification again overwrites it. nullif makes
                // a zero index reach the table as NULL rather than as the value 0.
                return "INSERT OR REPLACE INTO `notification` (`index`,`id`,`footer`,`deepLink`,`image`,`type`,`message`,`title`,`hasOrder`,`createdAt`,`updatedAt`,`purchasePackageId`,`previewImage`,`chatChannelId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement,
                                   NotificationDbEntity value) {
                statement.bindLong(1, value.index);
                statement.bindLong(2, value.id);
                if (value.footer == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.footer);
                }
                if (value.deepLink == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.deepLink);
                }
                if (value.image == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.image);
                }
                if (value.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.type);
                }
                if (value.message == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.message);
                }
                if (value.title == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.title);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0, and any
                // nonzero value reads back as true.
                final int _tmp = value.hasOrder ? 1 : 0;
                statement.bindLong(9, _tmp);
                // createdAt is stored as its ISO-8601 text
                Objects.requireNonNull(converter);
                // A null createdAt stays SQL NULL rather than becoming the text "null".
                final String _tmp_1 = value.createdAt != null ? value.createdAt.toString() : null;
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (value.updatedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.updatedAt);
                }
                // Nullable Long ids bind as integers, and null becomes SQL NULL rather than 0, so
                // a missing id stays distinguishable from a zero id.
                if (value.purchasePackageId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.purchasePackageId);
                }
                if (value.previewImage == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.previewImage);
                }
                if (value.chatChannelId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.chatChannelId);
                }
            }
        };
        this.deleteAdapter = new NotificationDeleteStatement(database);
    }

    /**
     * CoroutinesRoom.execute runs the block on Room's transaction executor and suspends the caller
     * until it finishes. The explicit transaction makes the batch all-or-nothing: if any row
     * fails, endTransaction runs without the success mark and every row of this call is rolled
     * back. An empty list commits an empty transaction.
     */
    @Override
    public final Object insertAll(final List<NotificationDbEntity> item,
                                  Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(item);
                // Must come after the last insert and before endTransaction; without it,
                // endTransaction rolls the batch back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Clears the whole table with one statement inside a transaction and suspends the caller until
     * that is done.
     */
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            // Acquired before the transaction opens. The finally block ends the transaction first
            // and then releases the statement, so later calls can reuse it.
            final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteAdapter.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Each call acquires a new query with no bound arguments and returns a new paging source. The
     * query has no ORDER BY, so rows come back in SQLite's own order.
     */
    @Override
    public final PagingSource<Integer, NotificationDbEntity> getPagingSource() {
        final String _sql = "SELECT * FROM notification";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new dev.quatavel.heal.cache.database.ObservedLimitOffsetPagingSource<NotificationDbEntity>(_statement, database, "notification") {
            @Override
            public final List<NotificationDbEntity> convertRows(Cursor cursor) {
                final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(cursor, "footer");
                final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfHasOrder = CursorUtil.getColumnIndexOrThrow(cursor, "hasOrder");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                final int _cursorIndexOfPurchasePackageId = CursorUtil.getColumnIndexOrThrow(cursor, "purchasePackageId");
                final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(cursor, "previewImage");
                final int _cursorIndexOfChatChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "chatChannelId");
                // Sized to the cursor's row count so the list does not grow during the loop.
                final List<NotificationDbEntity> _result = new ArrayList<NotificationDbEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final NotificationDbEntity _item;
                    final int _tmpIndex;
                    // Index and id are read without a null check, unlike the nullable columns
                    // below.
                    _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpFooter;
                    if (cursor.isNull(_cursorIndexOfFooter)) {
                        _tmpFooter = null;
                    } else {
                        _tmpFooter = cursor.getString(_cursorIndexOfFooter);
                    }
                    final String _tmpDeepLink;
                    if (cursor.isNull(_cursorIndexOfDeepLink)) {
                        _tmpDeepLink = null;
                    } else {
                        _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
                    }
                    final String _tmpImage;
                    if (cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpType;
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpMessage;
                    if (cursor.isNull(_cursorIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                    }
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final boolean _tmpHasOrder;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfHasOrder);
                    _tmpHasOrder = _tmp != 0;
                    final LocalDateTime _tmpCreatedAt;
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    // createdAt is read back from its ISO-8601 text
                    Objects.requireNonNull(converter);
                    // Stored text that LocalDateTime.parse cannot read throws
                    // DateTimeParseException, and the exception propagates out of convertRows.
                    _tmpCreatedAt = _tmp_1 == null ? null : LocalDateTime.parse(_tmp_1);
                    final String _tmpUpdatedAt;
                    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
                    }
                    final Long _tmpPurchasePackageId;
                    if (cursor.isNull(_cursorIndexOfPurchasePackageId)) {
                        _tmpPurchasePackageId = null;
                    } else {
                        _tmpPurchasePackageId = cursor.getLong(_cursorIndexOfPurchasePackageId);
                    }
                    final String _tmpPreviewImage;
                    if (cursor.isNull(_cursorIndexOfPreviewImage)) {
                        _tmpPreviewImage = null;
                    } else {
                        _tmpPreviewImage = cursor.getString(_cursorIndexOfPreviewImage);
                    }
                    final Long _tmpChatChannelId;
                    if (cursor.isNull(_cursorIndexOfChatChannelId)) {
                        _tmpChatChannelId = null;
                    } else {
                        _tmpChatChannelId = cursor.getLong(_cursorIndexOfChatChannelId);
                    }
                    // Arguments follow the entity constructor's parameter order, which is the same
                    // column order the insert binds.
                    _item = new NotificationDbEntity(_tmpIndex, _tmpId, _tmpFooter, _tmpDeepLink, _tmpImage, _tmpType, _tmpMessage, _tmpTitle, _tmpHasOrder, _tmpCreatedAt, _tmpUpdatedAt, _tmpPurchasePackageId, _tmpPreviewImage, _tmpChatChannelId);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
