/*
 * On an option pick, clears focus without forcing, then reports this question's id with the
 * option's key through onSubmit.
 */
package app.form

import androidx.compose.ui.focus.FocusManager
import app.clinical.form.OptionValue

class FreeTextSubmitHandler(
    private val focusManager: FocusManager,
    private val onSubmit: (String, String) -> Unit,
    private val questionId: String
): Function1<OptionValue, Unit> {
    override fun invoke(value: OptionValue) {
        focusManager.clearFocus(force = false)
        onSubmit(questionId, value.key)
    }
}
