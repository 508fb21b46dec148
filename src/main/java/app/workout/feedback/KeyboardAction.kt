/*
 * Clears focus through the captured FocusManager with false whatever the case index is, ignores
 * the argument and returns Unit.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager

class KeyboardAction(val state: FocusManager, val caseIndex: Int) : Function1<Any?, Any> {

    override fun invoke(keyboardKeys: Any?): Any {
        when (caseIndex) {
            0 -> {
                state.clearFocus(false)
                return Unit
            }

            1 -> {
                state.clearFocus(false)
                return Unit
            }

            else -> {
                state.clearFocus(false)
                return Unit
            }
        }
    }
}
