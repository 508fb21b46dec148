/*
 * Maps one untyped argument to a result chosen by kind, casting the argument to the type that
 * branch expects. A value of another type fails with ClassCastException.
 */
package nordalix

import androidx.compose.ui.text.E_2
import app.navigation13.IntroMBandWearableUiState
import app.result.Result2
import app.schedule2.ScheduleSlotLanguage
import motion2.PackedUnit
import state.ValueHolder
import textstyle.UnitPair

// Single-argument callbacks grouped in one class; [kind] selects the body.
class CardioFunctionDispatcher(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? = when (kind) {
        // Kinds 0, 1 and 4 only check the argument's type and return Unit.
        0 -> {
            obj as Result2.ErrorResult
            Unit
        }
        1 -> {
            obj as Int
            Unit
        }
        2 -> {
            // Restores a pair of saved unit values
            val list = obj as List<Any>
            val restore = E_2.w.b
            val first = (list[0]?.let { restore(it) } as PackedUnit?)!!
            val second = (list[1]?.let { restore(it) } as PackedUnit?)!!
            UnitPair(first, second)
        }
        3 -> (obj as IntroMBandWearableUiState).copy(false, false)
        4 -> {
            obj as String
            Unit
        }
        5 -> {
            val language = obj as ScheduleSlotLanguage
            // Copies the language with isSelected flipped, so true becomes false and false becomes
            // true; key, name and iconUrl are kept.
            ScheduleSlotLanguage(language.key, language.name, language.iconUrl, !language.isSelected)
        }
        else -> (obj as ValueHolder).value
    }
}
