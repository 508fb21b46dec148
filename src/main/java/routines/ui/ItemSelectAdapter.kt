/*
 * Binds a fixed list index to an alarm-selection callback, so each card reports its own position.
 */
package routines.ui

import app.routine.alarm.RoutineAlarm

class ItemSelectAdapter(
    private val onSelect: (Int, RoutineAlarm) -> Unit,
    private val index: Int,
) : (RoutineAlarm) -> Unit {
    override fun invoke(alarm: RoutineAlarm) = onSelect(index, alarm)
}
