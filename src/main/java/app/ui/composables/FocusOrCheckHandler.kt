/*
 * Writes into a shared checked state from either a focus change or a Boolean, chosen by
 * handlerType.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusOrCheckHandler(
    val checkedState: MutableState<Boolean>,
    val handlerType: Int
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // handlerType 0 casts value to FocusState; any other handlerType casts it to Boolean.
        when (handlerType) {
            0 -> {
                val focusState = value as FocusState
                checkedState.value = focusState.isFocused
            }
            else -> {
                val checked = value as Boolean
                checkedState.value = checked
            }
        }
    }
}
