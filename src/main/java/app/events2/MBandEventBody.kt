/*
 * A serializable event keyed by an event type string, with timestamp and date text, optional
 * context fields, firmware details and a string metadata map.
 */
package app.events2

import com.talratix.chipper.AppInfo
import com.talratix.chipper.Host
import com.talratix.chipper.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mband2.SelraToInfo

/**
 * The eventType property is read and written under the key event_type. When decoding, only
 * eventType, timestamp and date must be present, and the other fields default to null or an empty
 * map.
 */
@Serializable
@SerialName("com.talratix.chipper.network.MBandEventBody")
data class MBandEventBody(
    @SerialName("event_type") val eventType: String,
    val timestamp: Long,
    val date: String,
    @SerialName("environment") val env: String? = null,
    @SerialName("unit") val unit: String? = null,
    @SerialName("user") val userInfo: UserInfo? = null,
    @SerialName("host") val host: Host? = null,
    @SerialName("app") val app: AppInfo? = null,
    @SerialName("firmware") val firmware: SelraToInfo? = null,
    @SerialName("metadata") val attributes: Map<String, String> = emptyMap(),
)
