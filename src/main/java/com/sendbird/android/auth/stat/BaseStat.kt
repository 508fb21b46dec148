package com.sendbird.android.auth.stat

import com.google.gson.s_2
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString
import k9.b_2

internal sealed class BaseStat(@b_2("type")
                               val type: StatType,
                               @b_2("ts")
                               internal val ts: Long = deviceTimestamp,
                               date: String = ts.toDateString(pattern = "yyyy-MM-dd HH:mm:ss")
                                   ?: ts.toString()) {

    @b_2("date")
    internal val date: String = date

    open fun toJson(): s_2 {
        return s_2().apply {
            Y("stat_type", type.value)
            V(ts, "ts")
            Y("date", date)
        }
    }
}
