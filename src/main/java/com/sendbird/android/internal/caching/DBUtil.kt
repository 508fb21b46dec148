/*
 * Runs a block in a SQLite transaction that commits only if the block returns normally, then
 * returns the block's result.
 */
package com.sendbird.android.internal.caching

import android.database.sqlite.SQLiteDatabase

internal fun <T> SQLiteDatabase.transaction(runnable: () -> T): T {
    val result: T
    try {
        beginTransaction()
        result = runnable()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }

    return result
}
