/*
 * Answer-selection callback: clears focus without forcing it, then reports questionId and the
 * option value fixed at construction to onValueChange.
 */
package app.form

import androidx.compose.ui.focus.FocusManager
import model.AnswerOption

public class AnswerCallback(
    val state: FocusManager,
    val onValueChange: (String, String) -> Unit,
    val questionId: String,
    val option: AnswerOption
) : (AnswerOption) -> Unit {

    override fun invoke(selected: AnswerOption) {
        state.clearFocus(false)
        onValueChange(questionId, option.value)
    }
}
