package chat.data;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.entity.ChatInfoEntity;

import app.core.d_2;

import go.c;

import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch.i_2;

public final class ChatInfoDaoImpl implements ChatInfoDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    public ChatInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteAdapter(database);
    }

    @Override
    public final Object insertAll(List<ChatInfoEntity> entities, c<? super d_2> continuation) {
        // Steps run in a fixed order: c first, then the inserts, then n only if every insert
        // returned without throwing. k runs on every path, including after a failed insert.
        return androidx.room.a_2.c(this.database, new Callable() {
            @Override
            public final Object call() {
                ChatInfoDaoImpl.this.database.c();
                try {
                    ChatInfoDaoImpl.this.insertAdapter.f(entities);
                    ChatInfoDaoImpl.this.database.n();
                    return d_2.a;
                } finally {
                    ChatInfoDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(c<? super d_2> continuation) {
        return androidx.room.a_2.c(this.database, new Callable() {
            @Override
            public final Object call() {
                // The statement is taken before c so that the finally block can always hand it
                // back to d, after k, even when the delete throws.
                SupportSQLiteStatement statement = ChatInfoDaoImpl.this.deleteAdapter.a();
                ChatInfoDaoImpl.this.database.c();
                try {
                    statement.executeUpdateDelete();
                    ChatInfoDaoImpl.this.database.n();
                    return d_2.a;
                } finally {
                    ChatInfoDaoImpl.this.database.k();
                    ChatInfoDaoImpl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, ChatInfoEntity> pagingSource() {
        // No WHERE or ORDER BY, so the result holds every row in whatever order SQLite returns.
        i_2 query = i_2.l("SELECT * FROM chat_info_table", 0);
        return new ChatInfoPagingSource(query, this.database, "chat_info_table");
    }
}
