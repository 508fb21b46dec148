/*
 * Records whether the local cache and its collection interfaces are in use, as a daily stat
 * stamped by default with the device time. toJson nests the snake_case fields under "data" in the
 * JSON built by DailyRecordStat. update merges a newer record into this one field by field,
 * returning a new instance rather than changing either one.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.google.gson.annotations.SerializedName

internal data class LocalCacheStat(
    @SerializedName("useLocalCache") val useLocalCache: Boolean,
    @SerializedName("collectionInterfaceStat") val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @SerializedName("timestamp") val timestamp: Long = deviceTimestamp
) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE, timestamp) {

    override fun toJson(): JsonObject {
        val dataStat = JsonObject().apply {
            addProperty("use_local_cache", useLocalCache)
            // The nested object is built only when collectionInterfaceStat exists; otherwise null
            // is passed to addIfNonNull for this key.
            addIfNonNull("collection_interface", collectionInterfaceStat?.let {
                JsonObject().apply {
                    addIfNonNull("group_channel", it.useGroupChannelCollection)
                    addIfNonNull("message", it.useMessageCollection)
                    it.messageInitPolicy?.let { policy -> addIfNonNull("message_init_policy", policy.toString()) }
                }
            })
        }
        return super.toJson().apply {
            add("data", dataStat)
        }
    }

    /**
     * Returns an unchanged copy for other stat classes, or when neither side has collection data;
     * in that case the incoming useLocalCache is not taken. Example: current group=true,
     * message=null and incoming group=null, message=false merge to group=true, message=false.
     */
    override fun update(stat: DailyRecordStat): DailyRecordStat {
        if (stat !is LocalCacheStat) return copy()
        if (collectionInterfaceStat == null && stat.collectionInterfaceStat == null) return copy()
        // Values missing in the incoming stat fall back to the current ones.
        return copy(
            useLocalCache = stat.useLocalCache,
            collectionInterfaceStat = CollectionInterfaceStat(
                useGroupChannelCollection = stat.collectionInterfaceStat?.useGroupChannelCollection ?: collectionInterfaceStat?.useGroupChannelCollection,
                useMessageCollection = stat.collectionInterfaceStat?.useMessageCollection ?: collectionInterfaceStat?.useMessageCollection,
                messageInitPolicy = stat.collectionInterfaceStat?.messageInitPolicy ?: collectionInterfaceStat?.messageInitPolicy
            )
        )
    }

    data class CollectionInterfaceStat(
        @SerializedName("useGroupChannelCollection") val useGroupChannelCollection: Boolean? = null,
        @SerializedName("useMessageCollection") val useMessageCollection: Boolean? = null,
        @SerializedName("messageInitPolicy") val messageInitPolicy: String? = null
    )
}
