/*
 * Asks the focus requester for focus whenever the given state shows the required-field error, and
 * otherwise does nothing.
 */
package app.login.state

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class DismissOnChangeEffect(
    private val state: PainDescriptionsUiState,
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.isToShowRequiredFieldError) {
            focusRequester.requestFocus()
        }
    }
}
