/*
 * A serializable log record that travels as a Message2 under the LOG event key. SerialName fixes
 * its JSON field names, and the optional fields default to null or an empty map. It maps the base
 * type's type and duration onto its own id and timestamp. It also defines value equality, hashing
 * and a readable string, each covering all thirteen constructor fields.
 */
package com.talratix.chipper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LogEvent(
    @SerialName(value = "id")
    val id: String,

    @SerialName(value = "message")
    override val message: String,

    @SerialName(value = "severity")
    val severity: Level,

    @SerialName(value = "timestamp")
    val timestamp: Long,

    @SerialName(value = "date")
    val date: String,

    @SerialName(value = "env")
    val env: String? = null,

    @SerialName(value = "tag")
    val tag: String? = null,

    @SerialName(value = "type")
    val logType: Type? = null,

    @SerialName(value = "unit")
    val unit: String? = null,

    @SerialName(value = "user")
    val user: UserInfo? = null,

    @SerialName(value = "app")
    val app: AppInfo? = null,

    @SerialName(value = "host")
    val host: Host? = null,

    @SerialName(value = "metadata")
    val metadata: Map<String, String> = emptyMap()
) : Message2(EventKey.LOG.id) {

    /**
     * Returns the event id rather than the logType field, so code reading the Message2 type sees
     * the id.
     */
    override val type: String
        get() = this.id

    /**
     * Reports the timestamp value unchanged.
     */
    override val duration: Long
        get() = this.timestamp

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the Message2
     * state is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // LogEvent is not open, so this check accepts only exact LogEvent instances.
        if (other !is LogEvent) return false

        if (this.id != other.id) return false
        if (this.message != other.message) return false
        if (this.severity != other.severity) return false
        if (this.timestamp != other.timestamp) return false
        if (this.date != other.date) return false
        if (this.env != other.env) return false
        if (this.tag != other.tag) return false
        if (this.logType != other.logType) return false
        if (this.unit != other.unit) return false
        if (this.user != other.user) return false
        if (this.app != other.app) return false
        if (this.host != other.host) return false
        if (this.metadata != other.metadata) return false
        return true
    }

    /**
     * Folds the same thirteen fields as equals with the multiplier 31, so equal events get equal
     * hashes; a null optional field adds 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.message.hashCode()
        result = 31 * result + this.severity.hashCode()
        result = 31 * result + this.timestamp.hashCode()
        result = 31 * result + this.date.hashCode()
        result = 31 * result + (this.env?.hashCode() ?: 0)
        result = 31 * result + (this.tag?.hashCode() ?: 0)
        result = 31 * result + (this.logType?.hashCode() ?: 0)
        result = 31 * result + (this.unit?.hashCode() ?: 0)
        result = 31 * result + (this.user?.hashCode() ?: 0)
        result = 31 * result + (this.app?.hashCode() ?: 0)
        result = 31 * result + (this.host?.hashCode() ?: 0)
        result = 31 * result + this.metadata.hashCode()
        return result
    }

    /**
     * Some labels differ from the property names: severity prints as level, logType as type, user
     * as userInfo, app as appInfo, and metadata as attributes. Null fields print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder("LogEvent(")
        sb.append("id=").append(this.id)
        sb.append(", message=").append(this.message)
        sb.append(", level=").append(this.severity)
        sb.append(", timestamp=").append(this.timestamp)
        sb.append(", date=").append(this.date)
        sb.append(", env=").append(this.env)
        sb.append(", tag=").append(this.tag)
        sb.append(", type=").append(this.logType)
        sb.append(", unit=").append(this.unit)
        sb.append(", userInfo=").append(this.user)
        sb.append(", appInfo=").append(this.app)
        sb.append(", host=").append(this.host)
        sb.append(", attributes=").append(this.metadata)
        sb.append(")")
        return sb.toString()
    }
}
