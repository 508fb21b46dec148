/*
 * Describes a band event as a serializable record whose properties map to JSON keys, and exposes
 * it through the Message2 contract under the M_BAND key.
 */
package com.talratix.chipper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mband2.SelraToInfo

/**
 * Any field with a default may be missing from input; timestamp, date, env, unit and host have no
 * SerialName, so their property names are the keys.
 */
@Serializable
internal data class MBandEvent(
    @SerialName("id")
    val id: String,
    @SerialName("event_type")
    val eventType: String,
    val timestamp: Long,
    val date: String,
    val env: String? = null,
    val unit: String? = null,
    @SerialName("user")
    val userInfo: UserInfo? = null,
    @SerialName("app")
    val appInfo: AppInfo? = null,
    val host: Host? = null,
    val firmware: SelraToInfo? = null,
    @SerialName("metadata")
    val attributes: Map<String, String> = emptyMap()
) : Message2(EventKey.M_BAND.id) {
    /**
     * A band event carries no text of its own; its event type stands as its message.
     */
    override val message: String
        get() = eventType

    override val type: String
        get() = id
    override val duration: Long
        get() = timestamp
}
