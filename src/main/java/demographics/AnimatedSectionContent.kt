/*
 * Composable wrapper that renders the complications details field with the given modifier,
 * validation state and text-change callback.
 */
package demographics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.TextFieldValidationState

@Composable
private fun AnimatedSectionContent(modifier: Modifier, state: TextFieldValidationState, onTextFieldChanged: (String) -> Unit) {
    complicationsDetailsField(
        modifier = modifier,
        textState = state,
        onTextFieldChanged = onTextFieldChanged,
    )
}
