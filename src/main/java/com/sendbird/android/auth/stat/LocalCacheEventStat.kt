/*
 * Describes one local-cache event as a DefaultStat of type FEATURE_LOCAL_CACHE_EVENT. The
 * SerializedName annotations fix the Gson field names used when the stat is kept in
 * DefaultStatPrefs. equals and hashCode both use exactly the eight constructor properties, so
 * equal stats hash alike. toJson builds the outgoing form by adding a data object with snake_case
 * keys to the JSON from BaseStat.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.addIfNonNull
import java.util.Locale

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl") private val channelUrl: String,
    @SerializedName("startingPoint") private val startingPoint: Long,
    @SerializedName("measuredOn") val measuredOn: LocalCacheEventMeasuredOn,
    @SerializedName("event") val event: LocalCacheEvent,
    @SerializedName("maxDbSize") private val maxDbSize: Long,
    @SerializedName("messageInitPolicy") private val messageInitPolicy: String?,
    @SerializedName("useLocalCache") private val useLocalCache: Boolean,
    @SerializedName("collectionId") private val collectionId: String? = null
) : DefaultStat(StatType.FEATURE_LOCAL_CACHE_EVENT) {
    /**
     * Only the eight constructor properties are compared; nothing from BaseStat enters the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalCacheEventStat) return false

        if (channelUrl != other.channelUrl) return false
        if (startingPoint != other.startingPoint) return false
        if (measuredOn != other.measuredOn) return false
        if (event != other.event) return false
        if (maxDbSize != other.maxDbSize) return false
        if (messageInitPolicy != other.messageInitPolicy) return false
        if (useLocalCache != other.useLocalCache) return false
        if (collectionId != other.collectionId) return false

        return true
    }

    /**
     * Runs the same comparisons as equals, but the parameter is already typed, so no type check is
     * needed.
     */
    fun equalsStatAs(other: LocalCacheEventStat): Boolean {
        if (this === other) return true

        if (channelUrl != other.channelUrl) return false
        if (startingPoint != other.startingPoint) return false
        if (measuredOn != other.measuredOn) return false
        if (event != other.event) return false
        if (maxDbSize != other.maxDbSize) return false
        if (messageInitPolicy != other.messageInitPolicy) return false
        if (useLocalCache != other.useLocalCache) return false
        if (collectionId != other.collectionId) return false

        return true
    }

    /**
     * Combines the same fields as equals with a multiplier of 31; a null field adds 0, and the
     * boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = channelUrl.hashCode()
        result = 31 * result + startingPoint.hashCode()
        result = 31 * result + measuredOn.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + maxDbSize.hashCode()
        result = 31 * result + (messageInitPolicy?.hashCode() ?: 0)
        result = 31 * result + (if (useLocalCache) 1 else 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        return result
    }

    override fun toJson() = super.toJson().also { json ->
        val dataJson = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Locale.ROOT keeps the lowercasing the same on every device, whatever the default
            // locale.
            addProperty("measured_on", measuredOn.name.lowercase(Locale.ROOT))
            addProperty("event", event.name.lowercase(Locale.ROOT))
            addProperty("max_db_size", maxDbSize)
            // The policy is lowercased through a safe call, so a null policy stays null when
            // passed on.
            addIfNonNull("message_init_policy", messageInitPolicy?.lowercase(Locale.ROOT))
            addProperty("use_local_cache", useLocalCache)
            addIfNonNull("collection_id", collectionId)
        }
        // The data object is attached to the JSON returned by the BaseStat implementation, which
        // is then returned from also.
        json.add("data", dataJson)
    }
}
