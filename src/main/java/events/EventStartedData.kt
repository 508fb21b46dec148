/*
 * Decodes a started-event payload: type and id are required, while both Long timings default to
 * null when the JSON omits them.
 */
package events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.events.model.EventStartedData")
data class EventStartedData(
    @SerialName("event_type") val eventType: String,
    @SerialName("event_id") val eventId: String,
    @SerialName("total_ttfb_ms") val totalTtfbMs: Long? = null,
    @SerialName("queue_wait_ms") val queueWaitMs: Long? = null
)
