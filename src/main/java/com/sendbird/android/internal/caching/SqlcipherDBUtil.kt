/*
 * Runs the block in one transaction, marking it successful only if the block returns, and returns
 * its result.
 */
package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteDatabase

inline fun <T> SQLiteDatabase.cipherTransaction(runnable: () -> T): T {
    var result: T
    try {
        beginTransaction()
        result = runnable()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
    return result
}
