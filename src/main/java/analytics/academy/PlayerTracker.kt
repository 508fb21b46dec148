/*
 * Reports Academy player interactions, a like toggle and leaving a video, to an AnalyticsTracker.
 * Both methods derive is_short from the content type string and send booleans as "true" or "false"
 * text. They pass optional ids to putIdParam only when present, then log with the tracker-provider
 * list.
 */
package analytics.academy

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import app.booking.slot.DateUtils2

/**
 * Tracker for Academy Player analytics events.
 */
class PlayerTracker(private val analytics: AnalyticsTracker) {

    fun trackLikeButton(
        isLiked: Boolean,
        seriesId: Int?,
        episodeId: Int,
        videoId: String?,
        mediaId: Int?,
        mediaParentId: Int?,
        type: String,
        origin: MediaOrigin?,
    ) {
        // The action is "like" or "unlike" depending on isLiked. A missing video id becomes an
        // empty string, while series_id may be stored as null.
        val params = hashMapOf<String, Any?>(
            "action" to (if (isLiked) "like" else "unlike"),
            "series_id" to seriesId,
            "episode_id" to episodeId,
            "video_id" to (videoId ?: ""),
            "is_short" to AcademyContent.isShort(type).toString(),
            "type" to type,
        )
        if (mediaId != null) {
            putIdParam(mediaId, params, "media_id")
        }
        if (mediaParentId != null) {
            putIdParam(mediaParentId, params, "media_parent_id")
        }
        // Sent under media_origin using the origin's value field.
        if (origin != null) {
            params["media_origin"] = origin.value
        }
        analytics.logEvent(
            "MA_player_like_button",
            "Academy",
            params,
            "MA_player_like_button",
            AnalyticsTracker.trackProviders,
        )
    }

    fun trackVideoExit(
        seriesId: Int?,
        episodeId: Int,
        videoId: String?,
        previousEpisodeId: Int?,
        nextEpisodeId: Int?,
        viewingTime: Long,
        videoLength: Long,
        exitType: String,
        markedAsViewed: Boolean,
        type: String,
    ) {
        // Both durations are turned into text by DateUtils2's formatDuration extension before
        // logging.
        val params = hashMapOf<String, Any?>(
            "episode_id" to episodeId,
            "video_id" to (videoId ?: ""),
            "viewing_time" to with(DateUtils2) { viewingTime.formatDuration() },
            "video_length" to with(DateUtils2) { videoLength.formatDuration() },
            "exit_type" to exitType,
            "marked_as_viewed" to markedAsViewed.toString(),
            "is_short" to AcademyContent.isShort(type).toString(),
            "type" to type,
        )
        if (seriesId != null) {
            putIdParam(seriesId, params, "series_id")
        }
        if (previousEpisodeId != null) {
            putIdParam(previousEpisodeId, params, "previous_episode_id")
        }
        if (nextEpisodeId != null) {
            putIdParam(nextEpisodeId, params, "next_episode_id")
        }
        // Logged under the "Series screen" screen name with its own series-exit event name.
        analytics.logEvent(
            "MA_series_screen_exit_episode",
            "Series screen",
            params,
            "MA_series_screen_exit_episode",
            AnalyticsTracker.trackProviders,
        )
    }
}
