/*
 * Kind 0 turns the median temperature over all measurements in the window's events into a "v1"
 * Metric named `name`. Any other kind passes `name` to a call on the state and returns Unit.
 */
package app.gamestate.calc

import app.session.event.SessionEventWindow
import app.session.util.allMeasurements
import linearequation.percentile

public class PercentileMetricFunction(public val name: String, public val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    return when (kind) {
      0 -> {
        val context = input as SessionEventWindow
        Metric(
          name = name,
          version = "v1",
          rawFloatValue = allMeasurements(context.events)
            .map { it.temperature }
            .percentile(0.50)
        )
      }
      else -> {
        val state = input as L1.M_2
        L1.I_2.c(state, name)
        Unit
      }
    }
  }
}
