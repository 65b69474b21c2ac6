// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher; its native library can't load under Robolectric): turns a passphrase into the key bytes.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    /** The passphrase's characters as UTF-8 bytes. */
    public static byte[] getBytes(char[] data) {
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[encoded.limit()];
        encoded.get(bytes);
        return bytes;
    }
}
