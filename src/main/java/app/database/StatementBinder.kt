/*
 * Binds nullable string and long statement parameters by their index.
 */
package app.database

interface StatementBinder {
    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long?)
}
