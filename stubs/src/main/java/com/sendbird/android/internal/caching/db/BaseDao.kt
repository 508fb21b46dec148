// Stand-in for the Sendbird Chat SDK (not served): what every local-cache table access offers.
package com.sendbird.android.internal.caching.db

internal interface BaseDao {
    /** Removes every row of the table. */
    fun clear()
}
