/*
 * In mode 0, computes the 95th-percentile tilt over the window's eventsAfterLast. In any other
 * mode, it ignores the PhotoSelectionItem it gets and returns sessionId.
 */
package app.gamestate.calc

import app.session.event.SessionEventWindow
import linearequation.Statistics
import profile.ui.state.PhotoSelectionItem

class HighPercentileMetric(private val sessionId: String, private val mode: Int) : (Any?) -> Any? {
    // Mode 0 computes the 95th percentile tilt metric; any other mode returns the stored string.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as PhotoSelectionItem)
        }

    private operator fun invoke(item: PhotoSelectionItem): String {
        return sessionId
    }

    private operator fun invoke(
        metricStore: SessionEventWindow
    ): Metric {
        // The 0.95 fraction selects the percentile, and tilt is widened to Double for
        // Statistics.percentile.
        return Metric(
            sessionId,
            "v1",
            value = Statistics.percentile(metricStore.eventsAfterLast().map { it.tilt.toDouble() }, 0.95)
        )
    }
}
