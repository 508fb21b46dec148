/*
 * Reports a click on a search result card to AnalyticsTracker via logEventWithDefaults. It sends
 * the query, content type and is_short flag, and adds the series, short and parent ids only when
 * they are present.
 */
package analytics.academy

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.academy.AcademyContent

/**
 * Tracker for Search card analytics events.
 */
class SearchCardTracker(val analytics: AnalyticsTracker) {

    fun trackSearchCardClick(
        search_query: String,
        seriesId: Int? = null,
        shortId: Int? = null,
        mediaId: Int?,
        mediaParentId: Int? = null,
        content: AcademyContent,
    ) {
        val params = hashMapOf<String, Any?>(
            "search_query" to search_query,
            "type" to content,
            "is_short" to AcademyContent.isShort(content.type).toString(),
            "type" to content.type,
        )
        if (seriesId != null) {
            putIdParam(seriesId, params, "series_id")
        }
        if (shortId != null) {
            putIdParam(shortId, params, "short_id")
        }
        // mediaId goes to putIdParam even when null; only the other ids are guarded.
        putIdParam(mediaId, params, "media_id")
        if (mediaParentId != null) {
            putIdParam(mediaParentId, params, "media_parent_id")
        }
        analytics.logEventWithDefaults("MA_search_card_click", "Search bar", params)
    }
}
