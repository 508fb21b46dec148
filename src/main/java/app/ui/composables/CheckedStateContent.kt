/*
 * Composable content lambda that reads the checked flag from the MutableState it receives and
 * draws a SelectableRow with the stored size, colors, label, line limit and text color. A click
 * runs a remembered CheckedChangeClick built from checkedState and onCheckedChange.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import toggle.CheckedChangeClick

import kotlin.jvm.functions.Function0

class CheckedStateContent(
    val size: Float,
    val checkedColor: Long,
    val uncheckedColor: Long,
    val label: String,
    val maxLines: Int,
    val textColor: Long,
    val onCheckedChange: Function1<Boolean, Unit>,
    val checkedState: MutableState<Boolean>
) : Function3<MutableState<Boolean>, Composer, Int, Unit> {

    override fun invoke(isChecked: MutableState<Boolean>, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // When the caller left isChecked's group unset, it is filled by comparing instances: 4 if
        // this is a different state object, 2 if it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(isChecked)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val checked = isChecked.value
            val onCheckedChange = this.onCheckedChange
            val invalid = composer.changedInstance(onCheckedChange)
            var onClick = composer.rememberedValue()
            // The click object is rebuilt only when onCheckedChange is a new instance or nothing
            // is remembered yet. It uses the constructor's checkedState, not the isChecked
            // parameter.
            if (invalid || onClick === Composer.Empty) {
                onClick = CheckedChangeClick(checkedState, onCheckedChange)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as Function0<Unit>
            SelectableRow(size, checkedColor, uncheckedColor, label, checked, maxLines, textColor, 0.0f, function, composer, 0, 128)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
