/*
 * Adapts the free-text field for use as AnimatedVisibility content. The constructor captures the
 * field's focus requester, error type, current text and callbacks, and invoke renders
 * PainDescriptionTextField with them.
 */
package app.login.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

internal class AnimatedErrorContent(
    private val focusRequester: FocusRequester,
    private val errorType: CustomFormTextFieldErrorType,
    private val hint: String,
    private val onTextChange: (String) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The focus manager is read from the composition when invoke runs, so Done on the keyboard
        // clears focus in whatever scope hosts the field.
        val focusManager = LocalFocusManager.current
        PainDescriptionTextField(
            focusRequester = focusRequester,
            errorType = errorType,
            focusManager = focusManager,
            text = hint,
            onTextChange = onTextChange,
            onFocusChanged = onFocusChanged,
        )
    }
}
