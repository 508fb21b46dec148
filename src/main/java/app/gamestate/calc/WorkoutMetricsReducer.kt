/*
 * In mode 0, computes the population standard deviation of pressure over the window's
 * eventsBeforeFirst. In any other mode, it returns the overlay state copied with textMessage set
 * to sessionId.
 */
package app.gamestate.calc

import app.session.event.SessionEventWindow
import linearequation.Statistics
import app.compose.LokiOverlayUiState

class WorkoutMetricsReducer(private val sessionId: String, private val mode: Int) :
    (Any?) -> Any? {
    // Mode 0 computes the pressure deviation metric; any other mode updates the overlay text.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as LokiOverlayUiState)
        }

    private operator fun invoke(context: SessionEventWindow): Metric {
        // Pressure values go to Statistics without conversion, unlike the tilt metrics, which map
        // to Double first.
        val values = context.eventsBeforeFirst()
        return Metric(
            sessionId,
            "v1",
            value = Statistics.populationStandardDeviation(values.map { it.pressure }),
        )
    }

    private operator fun invoke(state: LokiOverlayUiState): LokiOverlayUiState =
        state.copy(textMessage = sessionId)
}
