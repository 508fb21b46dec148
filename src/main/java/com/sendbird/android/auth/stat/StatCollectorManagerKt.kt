@file:JvmName("StatCollectorManagerKt")

package com.sendbird.android.auth.stat

/**
 * Once more uploads than this have failed in a row, uploading stops and stats are only collected.
 */
internal const val MAX_RETRY_COUNT: Int = 20

/**
 * Maps an app attribute to the stat types it enables.
 */
internal val SDK_STATS_ATTRIBUTE_TABLE = mapOf(
    "allow_sdk_request_log_publish" to listOf(
        StatType.API_RESULT,
        StatType.WS_CONNECT,
        StatType.WS_DISCONNECT
    ),
    "allow_sdk_feature_local_cache_log_publish" to listOf(
        StatType.FEATURE_LOCAL_CACHE,
        StatType.FEATURE_LOCAL_CACHE_EVENT
    ),
    "allow_sdk_noti_stats_log_publish" to listOf(
        StatType.NOTIFICATION_STATS
    ),
)

/**
 * True if any table key is present, for example ["allow_sdk_noti_stats_log_publish"].
 */
internal fun List<String>.isSDKStatsAllowed(): Boolean {
    val intersectedKeys: Set<String> = intersect<String>(SDK_STATS_ATTRIBUTE_TABLE.keys)
    return intersectedKeys.isNotEmpty()
}
