/*
 * Turns Academy screen interactions into analytics events on an AnalyticsTracker. Each method
 * builds a fresh parameter map of ids and flags, adds optional ids only when they are present, and
 * logs under a fixed event name, mostly with the tracker-provider list and "Academy" as the
 * screen. No state is kept between calls, so the methods can be called in any order.
 */
package analytics.academy

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.academy.AcademyContent

/**
 * Tracker for Academy feature analytics events.
 */
class AcademyTracker(val analytics: AnalyticsTracker) {

    /**
     * eventName serves both as the event name and as the fourth logEvent argument. media_id and
     * card_position are always sent, while the parent, series and section ids go through
     * putIdParam only when non-null.
     */
    fun trackCardEvent(
        screenName: String,
        mediaId: Int,
        cardPosition: Int,
        seriesId: Int? = null,
        mediaParentId: Int? = null,
        eventName: String,
        sectionId: Int? = null,
    ) {
        val params = hashMapOf<String, Any?>(
            "media_id" to mediaId,
            "card_position" to cardPosition,
        )
        if (mediaParentId != null) {
            putIdParam(mediaParentId, params, "media_parent_id")
        }
        if (seriesId != null) {
            putIdParam(seriesId, params, "series_id")
        }
        if (sectionId != null) {
            putIdParam(sectionId, params, "section_id")
        }
        analytics.logEvent(eventName, screenName, params, eventName, AnalyticsTracker.trackProviders)
    }

    /**
     * Logs under the fixed "Academy" screen with no parameter map.
     */
    fun trackAcademyEvent(eventName: String) {
        analytics.logEvent(
            eventName,
            "Academy",
            eventName = eventName,
            providers = AnalyticsTracker.trackProviders,
        )
    }

    fun trackFeedbackOpen(origin: String) {
        val params = hashMapOf<String, Any?>("origin" to origin)
        analytics.logEvent("MA_feedback_open", "Academy", params, "MA_feedback_open", AnalyticsTracker.trackProviders)
    }

    fun trackSetInterests(origin: String) {
        val params = hashMapOf<String, Any?>("origin" to origin)
        analytics.logEvent(
            "MA_academy_set_interests",
            "Academy",
            params,
            "MA_academy_set_interests",
            AnalyticsTracker.trackProviders,
        )
    }

    /**
     * Logged through logEventWithDefaults rather than the tracker-provider list used by the other
     * methods here.
     */
    fun trackRecommendationOpen(
        seriesId: Int?,
        episodeId: Int?,
        shortId: Int?,
        academyContent: AcademyContent,
    ) {
        val params = HashMap<String, Any?>()
        // series_id and episode_id are added only as a pair, so a series id without an episode id
        // is dropped here.
        if (seriesId != null && episodeId != null) {
            params["series_id"] = seriesId
            params["episode_id"] = episodeId
        }
        if (shortId != null) {
            params["short_id"] = shortId
        }
        params["type"] = academyContent.type
        // For EPISODE, episode 7 in series 3 also goes to putIdParam as media_id 7 and
        // media_parent_id 3. SHORT maps episodeId, not shortId, to media_id, and other content
        // types add nothing more.
        when (academyContent) {
            AcademyContent.EPISODE -> {
                if (episodeId != null) {
                    putIdParam(episodeId, params, "media_id")
                }
                if (seriesId != null) {
                    putIdParam(seriesId, params, "media_parent_id")
                }
            }
            AcademyContent.SHORT -> {
                if (episodeId != null) {
                    putIdParam(episodeId, params, "media_id")
                }
            }
            else -> {}
        }
        analytics.logEventWithDefaults("MA_academy_open_recommendation", "Academy", params)
    }

    fun trackOpenVideoDeeplink(
        seriesId: Int?,
        episodeId: Int,
        mediaId: Int?,
        mediaParentId: Int?,
        type: String,
        videoId: String?,
        isShort: Boolean,
        origin: String?,
    ) {
        // series_id is kept even when null. A missing video id is sent as an empty string, and the
        // flag is sent as "true" or "false".
        val params = hashMapOf<String, Any?>(
            "series_id" to seriesId,
            "episode_id" to episodeId,
            "type" to type,
            "video_id" to (videoId ?: ""),
            "is_short" to isShort.toString(),
        )
        // Called whether or not mediaId is null, unlike the guarded parent id below.
        putIdParam(mediaId, params, "media_id")
        if (mediaParentId != null) {
            putIdParam(mediaParentId, params, "media_parent_id")
        }
        if (origin != null) {
            params["origin"] = origin
        }
        analytics.logEvent(
            "MA_open_video_deeplink",
            "Academy",
            params,
            "MA_open_video_deeplink",
            AnalyticsTracker.trackProviders,
        )
    }

    /**
     * Both ids go straight into the map, so a null series id is sent as a null value.
     */
    fun trackShortsOpenSeries(videoId: Int, seriesId: Int?) {
        val params = hashMapOf<String, Any?>(
            "video_id" to videoId,
            "series_id" to seriesId,
        )
        analytics.logEvent(
            "MA_shorts_open_series",
            "Academy",
            params,
            "MA_shorts_open_series",
            AnalyticsTracker.trackProviders,
        )
    }
}
