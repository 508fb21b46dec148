/*
 * Reports push-notification opens to the analytics tracker, video opens under the "Academy"
 * feature and chat opens under "Chat". Each method builds its parameter map and passes it to
 * logEvent in one call, and no state is kept between calls.
 */
package app.push2

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.chat.ChatService

class PushAnalytics(val analytics: AnalyticsTracker) {
    fun trackVideoOpen(
        isShort: Boolean = false,
        episodeId: Int,
        seriesId: Int? = null,
        pendingActionTypeId: Int?,
        mediaId: Int?,
        mediaParentId: Int?,
        type: String,
    ) {
        // isShort is sent as the string "true" or "false", not as a boolean.
        val params = hashMapOf<String, Any?>(
            "episode_id" to episodeId,
            "is_short" to isShort.toString(),
            "type" to type,
        )
        // Series, pending-action and parent IDs are added only when non-null, so absent ones leave
        // no key.
        seriesId?.let { params.put("series_id", it) }
        pendingActionTypeId?.let { params.put("pending_action_type_id", it) }
        // Unlike the optional IDs above, media_id is always put, with a null value when mediaId is
        // null.
        params.put("media_id", mediaId)
        mediaParentId?.let { params.put("media_parent_id", it) }
        analytics.logEvent(
            eventName = "MA_open_video_push_notification",
            data = params,
            feature = "Academy"
        )
    }

    fun trackChatOpen(service: ChatService) {
        // The event's only parameter is service.value.
        analytics.logEvent(
            eventName = "MA_open_chat_push_notification",
            data = hashMapOf("service" to service.value),
            feature = "Chat"
        )
    }
}
