/*
 * Renders one generic text row of the contact form and keeps its FormFieldState in step with
 * input. The row maps its error type to an optional message. It also remembers the last focus
 * value it saw, so only real focus changes reach the caller. On each edit it updates the field
 * state before notifying the caller.
 */
package app.goals.form

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.textfield.FormFieldState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/**
 * Holds the row's configuration. It is created while the lazy list content is declared and is
 * invoked later inside the item.
 */
class CustomFormTextFieldItem(
    private val showElement: Boolean,
    private val title: Int,
    private val placeholder: Int,
    private val state: FormFieldState,
    private val errorType: CustomFormTextFieldErrorType,
    private val focusManager: FocusManager,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onValueChanged: (String) -> Unit,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When showElement is false, nothing is composed for this item.
        if (showElement) {
            // Last focus value this row has seen, starting as false. As remembered state, it
            // restarts at false whenever the item leaves composition.
            val currentState = remember { mutableStateOf(false) }
            formTextField(
                title = stringResource(title),
                placeholder = stringResource(placeholder),
                value = state.text.value,
                isValid = errorType.isValid(),
                isEnabled = true,
                errorMessage = when (errorType) {
                    CustomFormTextFieldErrorType.EMPTY -> {
                        stringResource(R.string.empty_user_name_error_message)
                    }

                    // The message is formatted with the fixed limit 255. Any error type not listed
                    // here yields null, so no error text is shown.
                    CustomFormTextFieldErrorType.MAX_CHARACTERS -> {
                        stringResource(R.string.max_standard_allowed, 255)
                    }

                    CustomFormTextFieldErrorType.INVALID -> {
                        stringResource(R.string.general_error_textfield_invalid_message)
                    }

                    else -> {
                        null
                    }
                },
                focusManager = focusManager,
                fieldSize = Dimens.textFieldSize,
                onFocusChanged = remember(state, onFocusChanged) {
                    {
                        // updateIsFocused receives every event together with the previous value,
                        // even repeats, while the caller hears only changes. For example, events
                        // true, true, false call updateIsFocused three times, with wasFocused
                        // false, true, true, but call onFocusChanged only twice, with true and
                        // then false.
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
                        // On every edit, the field state is updated first and the caller is
                        // notified second.
                        state.updateText(it)
                        onValueChanged(it)
                    }
                }
            )
        }
    }
}
