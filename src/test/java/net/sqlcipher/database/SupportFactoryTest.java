package net.sqlcipher.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportFactoryTest {

    @Test
    public void opensADatabaseThatStoresAndQueriesRows() {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(ApplicationProvider.getApplicationContext())
                .name("stand-in.db")
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, text TEXT NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        SupportSQLiteOpenHelper helper =
                new SupportFactory(SQLiteDatabase.getBytes("passphrase".toCharArray())).create(configuration);

        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO notes (id, text) VALUES (?, ?)", new Object[]{7, "hello"});
        try (Cursor cursor = db.query("SELECT text FROM notes WHERE id = ?", new Object[]{7})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("hello", cursor.getString(0));
        }
        helper.close();
    }
}
