/*
 * Dispatches on kind among four unrelated handlers for an untyped input. Kind 0 configures a
 * constraint builder, 1 rebuilds a TextUnit from a saved value, and 2 turns off calendar use on a
 * reminder schedule. Any other kind halves an Int. Because as binds tighter than /, that last case
 * is integer division: 7 gives 3 and -7 gives -3.
 */
package app.chat.modules

import androidx.compose.ui.text.E_2
import function.Function1
import packing.UnitPacking
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import app.chat.domain.ChatItem
import units.TextUnit
import units.TextUnitType
import kotlin.Unit

class MixedConstraintConfigurator(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as Constraint.ConstraintBuilder<*, *>).apply {
                this.order = -14
                setSymmetricRange(40f)
                setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
            Unit
        }
        1 -> {
            // restores a saved unit value: false stands for the unspecified value
            if (p1 == false) {
                TextUnit(TextUnit.UNSPECIFIED)
            } else {
                // The saved form is a two-element list: list[0] must be a non-null Float, and
                // list[1] is passed through saver.b. The value and the resulting type's type field
                // are then packed into one TextUnit.
                val list = p1 as List<*>
                val value = (list[0] as Float?)!!
                val typeValue = list[1]
                val saver = E_2.x
                val unitType = if (typeValue != null) saver.b.invoke(typeValue) as TextUnitType? else null
                TextUnit(UnitPacking.pack(value, unitType!!.type))
            }
        }
        // Only isCalendarEnabled differs in the returned copy; the schedule passed in is returned
        // as a new object rather than changed.
        2 -> {
            (p1 as ChatItem.ReminderSchedule).copy(isCalendarEnabled = false) as Any
        }
        else -> p1 as Int / 2
    }
}
