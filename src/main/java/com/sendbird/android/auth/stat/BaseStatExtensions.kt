/*
 * Rebuilds stat objects from stored forms. Three String parsers read a JSON object, look up its
 * "type" field and let Gson build the matching class. A Map converter builds notification stats
 * from loose key/value data. Each parser accepts only its own family of types and returns null
 * otherwise. Null also results for text that is not a JSON object, for an unknown type, or when
 * Gson throws; thrown errors are logged at debug level.
 */
@file:JvmName("BaseStatKt")

package com.sendbird.android.auth.stat

import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.parseAsJsonObject
import com.sendbird.android.auth.log.Logger

/**
 * Types whose isExternal is false return null at once. Of the rest, only NOTIFICATION_STATS
 * produces a stat.
 */
internal fun Map<String, Any?>.toBaseStat(type: StatType): BaseStat? {
    if (!type.isExternal) return null
    return when (type) {
        StatType.WS_CONNECT -> null
        StatType.API_RESULT -> null
        StatType.WS_DISCONNECT -> null
        StatType.NOTIFICATION_STATS -> toNotificationStat()
        StatType.FEATURE_LOCAL_CACHE_EVENT -> null
        StatType.FEATURE_LOCAL_CACHE -> null
    }
}

/**
 * Only FEATURE_LOCAL_CACHE is read back as a daily record.
 */
internal fun String.toDailyRecordStat(): DailyRecordStat? {
    val jsonObj = this.parseAsJsonObject() ?: return null
    val type = StatType.from(jsonObj.getStringOrNull("type")) ?: return null
    return try {
        when (type) {
            StatType.WS_CONNECT -> null
            StatType.API_RESULT -> null
            StatType.WS_DISCONNECT -> null
            StatType.NOTIFICATION_STATS -> null
            StatType.FEATURE_LOCAL_CACHE_EVENT -> null
            StatType.FEATURE_LOCAL_CACHE -> GsonHolder.gson.fromJson(jsonObj, LocalCacheStat::class.java)
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * WS_CONNECT, API_RESULT, WS_DISCONNECT and FEATURE_LOCAL_CACHE_EVENT map to their classes. The
 * other two types give null.
 */
internal fun String.toDefaultStat(): DefaultStat? {
    val jsonObj = this.parseAsJsonObject() ?: return null
    val type = StatType.from(jsonObj.getStringOrNull("type")) ?: return null
    return try {
        when (type) {
            StatType.WS_CONNECT -> GsonHolder.gson.fromJson(jsonObj, WebSocketConnectionStat::class.java)
            StatType.API_RESULT -> GsonHolder.gson.fromJson(jsonObj, ApiResultStat::class.java)
            StatType.WS_DISCONNECT -> GsonHolder.gson.fromJson(jsonObj, WebSocketDisconnectedStat::class.java)
            StatType.NOTIFICATION_STATS -> null
            StatType.FEATURE_LOCAL_CACHE_EVENT -> GsonHolder.gson.fromJson(jsonObj, LocalCacheEventStat::class.java)
            StatType.FEATURE_LOCAL_CACHE -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Every key except notification_event_deadline must be present with the exact runtime type, or the
 * whole result is null. For example, a message_id held as an Int fails the Long cast. The tags
 * cast checks only that the value is a List, not its element types.
 */
private fun Map<String, Any?>.toNotificationStat(): NotificationStat? {
    return NotificationStat(
            action = this["action"] as? String ?: return null,
            templateKey = this["template_key"] as? String ?: return null,
            channelUrl = this["channel_url"] as? String ?: return null,
            tags = this["tags"] as? List<String> ?: return null,
            messageId = this["message_id"] as? Long ?: return null,
            source = this["source"] as? String ?: return null,
            messageTs = this["message_ts"] as? Long ?: return null,
            notificationEventDeadline = this["notification_event_deadline"] as? Long
    )
}

/**
 * Only NOTIFICATION_STATS is read back as a realtime stat.
 */
internal fun String.toRealtimeStat(): RealtimeStat? {
    val jsonObj = this.parseAsJsonObject() ?: return null
    val type = StatType.from(jsonObj.getStringOrNull("type")) ?: return null
    return try {
        when (type) {
            StatType.WS_CONNECT -> null
            StatType.API_RESULT -> null
            StatType.WS_DISCONNECT -> null
            StatType.NOTIFICATION_STATS -> GsonHolder.gson.fromJson(jsonObj, NotificationStat::class.java)
            StatType.FEATURE_LOCAL_CACHE_EVENT -> null
            StatType.FEATURE_LOCAL_CACHE -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
