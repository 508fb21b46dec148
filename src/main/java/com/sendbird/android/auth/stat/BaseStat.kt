/*
 * Sealed root for stats. Each holds a type, a timestamp defaulting to the device clock, and a date
 * string derived from that timestamp. toJson emits these three values as stat_type, ts and date.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString
import com.google.gson.annotations.SerializedName

/**
 * The date default falls back to the raw ts digits when formatting returns null.
 */
internal sealed class BaseStat(@SerializedName("type")
                               val type: StatType,
                               @SerializedName("ts")
                               internal val ts: Long = deviceTimestamp,
                               date: String = ts.toDateString(pattern = "yyyy-MM-dd HH:mm:ss")
                                   ?: ts.toString()) {

    /**
     * Stored as passed in, so an explicitly given date need not match ts.
     */
    @SerializedName("date")
    internal val date: String = date

    open fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("stat_type", type.value)
            addProperty("ts", ts)
            addProperty("date", date)
        }
    }
}
