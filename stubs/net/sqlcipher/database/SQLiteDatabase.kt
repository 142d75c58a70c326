// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (net.zetetic:android-database-sqlcipher):
// SQLCipher's native library cannot load on the host JVM, so this holds only the member the app calls,
// getBytes, which turns the database passphrase into the key bytes handed to SupportFactory.
package net.sqlcipher.database

class SQLiteDatabase private constructor() {
    companion object {
        /** The passphrase's characters as UTF-8 bytes, the form SQLCipher takes a key in. */
        @JvmStatic
        fun getBytes(chars: CharArray): ByteArray {
            val buffer = Charsets.UTF_8.encode(java.nio.CharBuffer.wrap(chars))
            return ByteArray(buffer.remaining()).also { buffer.get(it) }
        }
    }
}
