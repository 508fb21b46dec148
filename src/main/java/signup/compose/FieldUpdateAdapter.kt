/*
 * Routes a one-argument callback by kind. Kind 0 sets a form text field's text from a String, and
 * any other kind starts a session for a BloomSession through the home view model. A receiver or
 * value of the wrong type for the kind throws ClassCastException.
 */
package signup.compose

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.StartBloomSessionSuspend
import app.ui.composables.CustomClickableFormTextFieldState
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.dashboard.home.logic.sections.BloomSession
import kotlinx.coroutines.launch

class FieldUpdateAdapter(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val stringValue = value as String
                val field = receiver as CustomClickableFormTextFieldState
                // Text equal to the current value returns early, which leaves the error state
                // untouched.
                if (field.currentValue.value == stringValue) {
                    return
                }
                field.inputValue.value = stringValue
                field.updateErrorType(CustomClickableFormTextFieldErrorType.NONE)
            }
            else -> {
                val feedItem = value as BloomSession
                val viewModel = receiver as HomeViewModel
                viewModel.viewModelScope.launch(block = StartBloomSessionSuspend(viewModel, feedItem))
            }
        }
    }
}
