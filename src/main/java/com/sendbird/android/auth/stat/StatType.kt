/*
 * Lists the kinds of stat. Each has a wire string, a config group that defaults to DEFAULT, and an
 * external flag. Gson reads and writes each entry using the same string through SerializedName.
 * from() matches case-insensitively and returns null for unknown input.
 */
package com.sendbird.android.auth.stat

import com.google.gson.annotations.SerializedName

internal enum class StatType(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = StatConfigType.DAILY),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    /**
     * This is the only entry with isExternal set, and the only one in the NOTIFICATION group,
     * whose value is "realtime".
     */
    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", statConfigType = StatConfigType.NOTIFICATION, isExternal = true),
    ;

    companion object {
        fun from(value: String?): StatType? {
            for (type in values()) {
                if (type.value.equals(value, true)) return type
            }
            return null
        }
    }
}
