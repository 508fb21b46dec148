/*
 * Handles submission of a three-wheel selector. It stores the picked strings, reports a joined
 * label and the matching wheel values to the callback, then hides the dialog.
 */
package app.form

import androidx.compose.runtime.MutableState
import app.clinical.form.FormItem
import app.dialog.SelectorWheelDialog
import app.units.weightUnitSystem
import com.talratix.guarda.domain.form.SelectorWheelValues

class ThreeValueSubmitLambda(
    @JvmField val selectorWheel: MutableState<List<String>>,
    @JvmField val title: (String, String, SelectorWheelValues) -> Unit,
    @JvmField val dialogAttached: String,
    @JvmField val state: FormItem.SelectorWheel,
    @JvmField val dialogVisible: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val values = arrayOf(p1 as String, p2 as String, p3 as String)
        selectorWheel.value = listOf(*values)
        // "", "70", "kg" gives "70 kg". Only leading and trailing blanks are trimmed; an empty
        // middle value leaves a double space.
        val s = "$p1 $p2 $p3".trim().toString()
        val capturedThrowable = SelectorWheelDialog.findValuesByLabel(
            value = p3,
            unitSystem = weightUnitSystem(state.options.unit),
        ) as SelectorWheelValues
        val i = title
        i(dialogAttached, s, capturedThrowable)
        // Cleared last, so an exception from the lookup or the callback leaves the dialog visible.
        dialogVisible.value = false
        return Unit
    }
}
