/*
 * Base for stats kept as one record per day. Subclasses merge another stat into a record through
 * update, and key groups records by day and type.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString
import com.google.gson.annotations.SerializedName

internal sealed class DailyRecordStat(@SerializedName("statType")
                                      private val statType: StatType,
                                      ts: Long = deviceTimestamp) : BaseStat(statType, ts) {
    abstract fun update(stat: DailyRecordStat): DailyRecordStat

    /**
     * The key is the yyyyMMdd day, an underscore, then the type value. It is empty when date
     * formatting returns null.
     */
    val key: String
        get() = ts.toDateString("yyyyMMdd")?.let { "${it}_${statType.value}" } ?: ""
}
