/*
 * Sends a two-argument call to one of two view models, chosen by kind: 0 sets a routine alarm, and
 * any other kind sets a slider answer.
 */
package routines.ui

import app.routine.alarm.RoutineAlarm
import demographics2.DemographicsSinglePageViewModel

class NavigationCallbackRef(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> (receiver as RoutinesViewModel).updateState(SetRoutineAlarm(p0 as Int, p1 as RoutineAlarm))
            else -> (receiver as DemographicsSinglePageViewModel).setSliderAnswer(p0 as String, p1 as String)
        }
    }
}
