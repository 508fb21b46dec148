/*
 * AnimatedVisibility content that renders weeksPregnantField with a remembered
 * RestrictionsInputHandler as its text-change callback. Each edit routed through it updates the
 * field value, notifies onInput and clears errors on the field and on two related questions.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.input.InputFieldController
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState

public class RestrictionsAnimatedContent(
    private val isVisible: Boolean,
    private val host: InputFieldController,
    private val inputAction: TextFieldValidationState,
    private val onInput: (String) -> Unit,
    private val state: CustomQuestionAnswerState?,
    private val action: TextFieldValidationState,
    private val state2: CustomQuestionAnswerState?,
    private val action2: TextFieldValidationState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // Only values the handler captures are compared; isVisible and host go straight to the
        // field. Nothing is asserted non-null, since the handler tolerates null states.
        val changed = p2.changed(inputAction) or p2.changed(onInput) or p2.changed(state) or
            p2.changed(action) or p2.changed(state2) or p2.changed(action2)
        var value = p2.rememberedValue()
        // The handler is rebuilt only when one of its captured values changed.
        if (changed || value == Composer.Empty) {
            val handler = RestrictionsInputHandler(inputAction, onInput, state, action, state2, action2)
            p2.updateRememberedValue(handler)
            value = handler
        }
        weeksPregnantField(isVisible, host, inputAction, value as (String) -> Unit, p2, 0)
    }
}
