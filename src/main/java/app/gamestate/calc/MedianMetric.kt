/*
 * In mode 0, computes the median tilt, taken as the 0.5 percentile over every event in the window.
 * In any other mode, it asks the given WorkoutViewModelFactory to create a view model for
 * sessionId.
 */
package app.gamestate.calc

import app.session.event.SessionEventWindow
import linearequation.Statistics
import threadsafe.runBlockingToList
import workout.WorkoutViewModel

class MedianMetric(private val sessionId: String, private val mode: Int) : (Any?) -> Any? {
    // Mode 0 computes the median tilt metric; any other mode creates a view model from the factory.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as WorkoutViewModel.WorkoutViewModelFactory)
        }

    private operator fun invoke(factory: WorkoutViewModel.WorkoutViewModelFactory) =
        factory.create(sessionId)

    private operator fun invoke(
        metricStore: SessionEventWindow
    ): Metric {
        // Unlike the percentile metrics that read eventsAfterLast, this one collects all events
        // with runBlockingToList before mapping tilt to Double.
        return Metric(
            sessionId,
            "v1",
            value = Statistics.percentile(metricStore.events.runBlockingToList().map { it.tilt.toDouble() }, 0.5)
        )
    }
}
