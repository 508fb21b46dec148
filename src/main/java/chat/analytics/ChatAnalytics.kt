/*
 * Sends chat-related analytics events through the tracker under the category "Chat" or "Academy",
 * each with a parameter map built from its arguments.
 */
package chat.analytics

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import com.talratix.guarda.domain.chat.ChatService

class ChatAnalytics(val tracker: AnalyticsTracker) {

    fun openChatScreen(service: ChatService, notificationsEnabled: Boolean) {
        // notifications_status is "active" only when notificationsEnabled is true, otherwise
        // "inactive".
        tracker.logEventWithDefaults(
            "MA_open_chat_screen",
            "Chat",
            hashMapOf(
                "service" to service.value,
                "notifications_status" to (notificationsEnabled.takeIf { it }?.let { "active" } ?: "inactive")
            )
        )
    }

    fun trackChatResult(event: ChatEvent) {
        // Success and error events map to different event names; both take the type parameter from
        // the event's type value.
        val (eventName, type) = when (event) {
            is ChatEvent.SuccessEvent -> "MA_chat_success" to event.type.value
            is ChatEvent.ErrorEvent -> "MA_chat_error" to event.type.value
        }
        val parameters = hashMapOf("type" to type)
        // event_name is added only when the event has one.
        event.eventName?.let { parameters["event_name"] = it }
        tracker.logEventWithDefaults(
            eventName,
            "Chat",
            parameters
        )
    }

    fun openVideoChat(
        mediaId: Int,
        mediaType: String,
        isFullEpisode: Boolean,
        videoId: String,
        type: String,
        id: Int,
    ) {
        // id fills both episode_id and media_id, and mediaId fills both series_id and
        // media_parent_id; is_short holds isFullEpisode as text, e.g. "true".
        val parameters = hashMapOf(
            "series_id" to mediaId,
            "episode_id" to id,
            "media_id" to id,
            "media_parent_id" to mediaId,
            "type" to type,
            "is_short" to isFullEpisode.toString(),
            "origin" to mediaType
        )
        // request_uuid is left out when videoId is empty or only whitespace.
        if (videoId.isNotBlank()) {
            parameters["request_uuid"] = videoId
        }
        tracker.logEventWithDefaults(
            "MA_open_video_chat",
            "Academy",
            parameters
        )
    }
}
