// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher; its native library can't load under Robolectric): opens Room's database with the framework SQLite, unencrypted.
package net.sqlcipher.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Hands every open helper on to the framework SQLite. The passphrase is taken and not used:
 * nothing is encrypted here.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
