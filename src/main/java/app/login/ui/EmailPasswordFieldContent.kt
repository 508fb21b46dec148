/*
 * Draws the labelled email field inside a column. It reads the text and validity from the email
 * state and passes each edit to the caller's callback. Focus changes go back to the state together
 * with the enabled flag.
 */
package app.login.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.compose.screen.ThemeLocals
import app.login.theme.LoginDimens
import app.textfield.LabeledTextField
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.modifier.withTestTag

@androidx.compose.runtime.Composable
internal fun androidx.compose.foundation.layout.ColumnScope.EmailPasswordFieldContent(
    emailState: app.ui.textfields.EmailTextFieldState,
    label: String,
    onEmailChange: (String) -> kotlin.Unit,
    enabled: Boolean,
) {
    // The visible label comes from a fixed string resource, while the caller's label parameter is
    // shown as the hint. The keyboard is set for email input with a Done action.
    LabeledTextField(
        modifier = Modifier.withTestTag("loginEmailTextfield").fillMaxWidth(),
        label = stringResource(2131951623),
        value = emailState.value.value,
        hint = label,
        onValueChange = { onEmailChange(it) },
        colors = FormTextFieldDefaults.defaultColors(
            textColor = ThemeLocals.LocalTheme.current.textColor,
        ),
        isValid = emailState.error.value.isValid(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        labelSpacing = LoginDimens.textFieldSpacing,
        onFocusChanged = { emailState.onFocusChanged(it, enabled) },
    )
}
