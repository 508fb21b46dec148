/*
 * A serializable log event: a message, severity, timestamp and date text, plus optional context
 * fields and a string map of extra attributes.
 */
package app.events2

import com.talratix.chipper.AppInfo
import com.talratix.chipper.Host
import com.talratix.chipper.Level
import com.talratix.chipper.Type
import com.talratix.chipper.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties use different keys on the wire: level is written as severity, env as
 * environment, userInfo as user and attributes as metadata. When decoding, message, level,
 * timestamp and date must be present, and the other fields fall back to null or an empty map.
 */
@Serializable
@SerialName("com.talratix.chipper.network.LogEventBody")
data class LogEventBody(
    val message: String,
    @SerialName("severity")
    val level: Level,
    val timestamp: Long,
    val date: String,
    @SerialName("environment") val env: String? = null,
    @SerialName("tag") val tag: String? = null,
    @SerialName("type") val type: Type? = null,

    @SerialName("unit") val unit: String? = null,
    @SerialName("user") val userInfo: UserInfo? = null,
    @SerialName("host") val host: Host? = null,
    @SerialName("app") val app: AppInfo? = null,
    @SerialName("metadata") val attributes: Map<String, String> = emptyMap()
)
