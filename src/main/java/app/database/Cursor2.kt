/*
 * Cursor contract that advances rows and reads nullable column values by index.
 */
package app.database

interface Cursor2 {
    fun next(): ValueHolder.Value<*>
    fun getString(index: Int): String?
    fun getLong(index: Int): Long?
}
