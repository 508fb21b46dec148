/*
 * Click handler for an option: it clears focus without forcing it, then passes the fixed item key
 * and the chosen option's value to onValueChange.
 */
package app.form

import androidx.compose.ui.focus.FocusManager
import app.clinical.form.OptionValue

class FocusedTextChangeHandler(
    private val focusManager: FocusManager,
    private val onValueChange: (String, String) -> Unit,
    private val itemKey: String,
) : (OptionValue) -> Unit {
    override fun invoke(item: OptionValue) {
        focusManager.clearFocus(force = false)
        onValueChange(itemKey, item.value)
    }
}
