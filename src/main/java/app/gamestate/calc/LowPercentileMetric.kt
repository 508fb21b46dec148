/*
 * In mode 0, computes the 5th-percentile tilt over eventsAfterLast. In any other mode, it returns
 * a copy of the given LokiOverlayUiState with textMessage set to sessionId.
 */
package app.gamestate.calc

import app.session.event.SessionEventWindow
import linearequation.Statistics
import app.compose.LokiOverlayUiState

class LowPercentileMetric(private val sessionId: String, private val mode: Int) : (Any?) -> Any? {
    // Mode 0 computes the 5th percentile tilt metric; any other mode updates the overlay text.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as LokiOverlayUiState)
        }

    private operator fun invoke(loki: LokiOverlayUiState): LokiOverlayUiState {
        // copy leaves the passed state unchanged; only textMessage differs in the returned value.
        return loki.copy(
            textMessage = sessionId
        )
    }

    private operator fun invoke(
        metricStore: SessionEventWindow
    ): Metric {
        return Metric(
            sessionId,
            "v1",
            value = Statistics.percentile(metricStore.eventsAfterLast().map { it.tilt.toDouble() }, 0.05)
        )
    }
}
