/*
 * Comparator chosen by selector. A selector of 0 sorts relax events newest first, and any other
 * value sorts MoveActivity by internalName.
 */
package app.session.event

import app.schedule.MoveActivity

class TimestampComparator(private val selector: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (selector) {
            0 -> { // CalibrationRelaxEvent, newest first
                // The arguments are swapped to reverse the order, so null timestamps sort last.
                compareValues((o2 as CalibrationRelaxEvent).timestampMs, (o1 as CalibrationRelaxEvent).timestampMs)
            }
            else -> { // MoveActivity
                compareValues((o1 as MoveActivity).internalName, (o2 as MoveActivity).internalName)
            }
        }
    }
}
