/*
 * Renders the email row the same way as the generic text row, but with fixed email labels,
 * email-specific error types, and updateEmail as the text update. Focus events are compared with
 * the last value seen, so the caller hears only changes. Each edit updates the EmailTextFieldState
 * before reaching the caller.
 */
package app.goals.form

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import app.ui.textfields.EmailTextFieldState

class EmailTextFieldItem(
    private val showElement: Boolean,
    private val state: EmailTextFieldState,
    private val errorType: EmailTextFieldErrorType,
    private val focusManager: FocusManager,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onValueChanged: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // When showElement is false, nothing is composed for this item.
        if (showElement) {
            // Last focus value seen, starting as false and restarting at false whenever the item
            // leaves composition.
            val currentState = remember { mutableStateOf(false) }
            formTextField(
                title = stringResource(R.string.email),
                placeholder = stringResource(R.string.email),
                value = state.text.value,
                isValid = errorType.isValid(),
                isEnabled = true,
                errorMessage = when (errorType) {
                    // Only EMAIL_EMPTY and EMAIL_INVALID produce text; every other error type
                    // gives null and so no error message.
                    EmailTextFieldErrorType.EMAIL_EMPTY -> {
                        stringResource(R.string.empty_user_name_error_message)
                    }

                    EmailTextFieldErrorType.EMAIL_INVALID -> {
                        stringResource(R.string.email_invalid_error_message)
                    }

                    else -> {
                        null
                    }
                },
                focusManager = focusManager,
                fieldSize = Dimens.textFieldSize,
                onFocusChanged = remember(state, onFocusChanged) {
                    {
                        // Called on every event, including repeats. For example, events true,
                        // true, false give three updateIsFocused calls but only two onFocusChanged
                        // calls.
                        state.updateIsFocused(
                            isFocused = it,
                            wasFocused = currentState.value
                        )
                        if (it != currentState.value) {
                            onFocusChanged(it)
                            currentState.value = it
                        }
                    }
                },
                onValueChanged = remember(state, onValueChanged) {
                    {
                        // The email state is updated before the caller's lambda runs.
                        state.updateEmail(it)
                        onValueChanged(it)
                    }
                }
            )
        }
    }

}
