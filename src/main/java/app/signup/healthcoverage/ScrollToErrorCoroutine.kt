/*
 * Scrolls a lazy form list to item 1 when the flag in states is set, and otherwise to the row of
 * the first focused field among the subscriber ID and group ID states.
 */
package app.signup.healthcoverage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.textfield.TextFieldValidationState
import app.textfield.FormFieldState

internal class ScrollToErrorCoroutine(
    private val subscriberIdState: TextFieldValidationState,
    private val groupIdState: TextFieldValidationState,
    private val subscriberIdTextState: FormFieldState<*, *, *>,
    private val groupIdTextState: FormFieldState<*, *, *>,
    private val states: MutableState<Boolean>,
    private val scrollState: LazyListState
) {

    suspend operator fun invoke() {
        val textStates = listOf(
            subscriberIdState, groupIdState, subscriberIdTextState, groupIdTextState
        )
        when {
            // The states flag takes precedence over focus, so when it is true the list goes to
            // item 1 whichever field is focused.
            states.value -> scrollState.animateScrollToItem(1)
            textStates.isEmpty() -> return
            // When no field is focused, the list stays where it is.
            textStates.none { it.isFocused() } -> return
            else -> {
                // indexOfFirst follows the listOf order, so if groupIdTextState (index 3) is the
                // first focused field, the target is item 6.
                val foundState = textStates.indexOfFirst { it.isFocused() }
                // The fields start at item index 3 of the list.
                scrollState.animateScrollToItem(foundState + 3)
            }
        }
    }
}
