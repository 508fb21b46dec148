/*
 * Kind 0 collects the events of a SessionEventWindow and records the percentile at 0.05 of their
 * tilt values under name. Other kinds pass the argument and name to an external call and return
 * Unit.
 */
package app.gamestate.calc

import app.lib.threadsafe.runBlockingToList
import app.session.event.SessionEventWindow
import linearequation.Statistics

class PercentileMetric(
    val name: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val events = runBlockingToList((p1 as SessionEventWindow).getEvents())
            MetricRecord(name, "v1", value = Statistics.percentile(events.map { it.tilt }, 0.05))
        }
        else -> {
            L1.I_2.c(p1 as L1.M_2, name)
            Unit
        }
    }
}
