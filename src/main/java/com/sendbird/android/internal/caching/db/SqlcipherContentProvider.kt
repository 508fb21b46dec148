/*
 * Gives typed table helpers a shared set of SQLCipher operations, with inserts, updates, deletes
 * and counts sent to writer and every query sent to reader. Subclasses supply tableName and the
 * mapping between an entity and a row through toContentValues and cursorToEntity. Each helper here
 * takes its own tableName parameter, which shadows the abstract property.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import java.io.IOException
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {

    abstract val tableName: String

    abstract fun toContentValues(content: T): ContentValues

    abstract fun cursorToEntity(cursor: Cursor): T

    /**
     * CONFLICT_REPLACE deletes any row that clashes on a unique or primary key before inserting,
     * so this call either inserts or overwrites. It returns the new row ID, or -1 on failure.
     */
    fun upsert(tableName: String, values: ContentValues): Long {
        return writer.insertWithOnConflict(
            tableName,
            null, values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Returns -1 on error instead of throwing, while insertOrThrow below raises an SQLException.
     */
    fun insert(tableName: String, values: ContentValues?): Long {
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun update(
        tableName: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // CONFLICT_IGNORE skips a row whose update would break a constraint and leaves that row
        // unchanged. The return value is the number of rows changed.
        return writer.updateWithOnConflict(
            tableName,
            values,
            selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    fun delete(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder,
            limit
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            groupBy,
            having,
            orderBy,
            limit
        )
    }

    @Throws(IOException::class)
    fun count(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // A null selection counts the whole table. Otherwise the clause is appended after WHERE
        // and selectionArgs bind its ? placeholders, so the selection "a = ?" with arrayOf("x")
        // becomes SELECT COUNT(*) FROM t WHERE a = ? bound to x.
        val query = if (selection == null) {
            reader.rawQuery("SELECT COUNT(*) FROM $tableName", null)
        } else {
            reader.rawQuery("SELECT COUNT(*) FROM $tableName WHERE $selection", selectionArgs)
        } ?: return 0
        // use closes the cursor on every path, and an empty result yields 0.
        return query.use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    companion object {
        /**
         * These are padded with spaces so they can be concatenated directly between selection
         * fragments.
         */
        const val _IN_ = " IN "
        const val _OR_ = " OR "
        const val _AND_ = " AND "
        const val DESC = "DESC"
        const val ASC = "ASC"

        /**
         * Wraps each element's toString() in double quotes and joins them inside parentheses:
         * listOf(1, "b") gives ("1","b"), and an empty list gives ().
         */
        @JvmStatic
        fun toQueryString(args: List<*>): String {
            return args.joinToString(prefix = "(", postfix = ")", separator = ",") { "\"$it\"" }
        }
    }
}
