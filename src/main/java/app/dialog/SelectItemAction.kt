/*
 * Click handler for one sheet option that updates the shared selection and reports the result.
 */
package app.dialog

import androidx.compose.runtime.MutableState

internal class SelectItemAction(
    private val allowDeselect: Boolean,
    private val selectedState: MutableState<Any?>,
    private val value: Any?,
    private val hasSelectionState: MutableState<Boolean>,
    private val onValueChange: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // With allowDeselect, tapping the selected value clears it: if "A" is selected, tapping
        // "A" gives null and tapping "B" gives "B".
        val selected = if (allowDeselect && selectedState.value == value) null else value
        // The flag is only set here and never reset, so clearing a selection or choosing a null
        // value leaves it unchanged.
        if (selected != null) {
            hasSelectionState.value = true
        }
        selectedState.value = selected
        onValueChange(selected)
    }
}
