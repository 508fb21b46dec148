/*
 * Holds the identifying fields that SessionDataLog requires on every entry: order, optional
 * timestamp, platform, session id, segment id and state, with equality and hashing over all six.
 */
package app.sensor

import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class MandatorySessionDataLog(
    val orderId: Int,
    val timestamp: String?,
    val platform: String,
    val sessionId: String,
    val segmentId: String,
    val state: SessionDataLogState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MandatorySessionDataLog) return false

        if (orderId != other.orderId) return false
        // timestamp is the only nullable field; null equals only null and adds 0 to the hash
        // below.
        if (timestamp != other.timestamp) return false
        if (platform != other.platform) return false
        if (sessionId != other.sessionId) return false
        if (segmentId != other.segmentId) return false
        // state is compared with its own equals, so equality here follows however
        // SessionDataLogState defines it.
        return state == other.state
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + platform.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + segmentId.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "MandatorySessionDataLog(orderId=$orderId, timestamp=$timestamp, platform=$platform, sessionId=$sessionId, segmentId=$segmentId, state=$state)"
    }
}
