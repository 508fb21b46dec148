/*
 * Compose effect that clears focus after the form is submitted, once the field has lost focus;
 * otherwise it does nothing.
 */
package signup.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class InsuranceFocusEffect(
    private val submitted: MutableState<Boolean>,
    private val focused: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val focusManager: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The clearFocus(false) calls below ask focus to leave without overriding a component that
        // has captured it.
        if (!submitted.value || focused.value) {
            return
        }
        if (hasError.value) {
            focusManager.clearFocus(false)
        } else {
            focusManager.clearFocus(false)
        }
    }
}
