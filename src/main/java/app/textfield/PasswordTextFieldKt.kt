/*
 * Builds a password input on top of FormTextField, adding a show/hide toggle, a password keyboard
 * and default keyboard actions, and maps a password validation state to a message. Visibility
 * lives in local state that drives both the trailing icon and the visual transformation, so
 * tapping the toggle switches the two together. The caller keeps ownership of the text, the error
 * flag and the error text, which are passed straight through.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import app.ui.formtextfield.FormTextFieldColors
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.formtextfield.FormTextFieldTypography
import app.pair.clearFocusOnTap
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * showPasswordButtonTag is applied as the toggle button's test tag; isError only decides the error
 * styling, while errorText supplies the message.
 */
@Composable
fun PasswordTextField(
        modifier: Modifier,
        label: String = "",
        showPasswordButtonTag: String = "show_password_button",
        value: String,
        onValueChange: (String) -> Unit,
        typography: FormTextFieldTypography =
                FormTextFieldDefaults.defaultTypography(textStyle = LocalAppTypography.current.body),
        colors: FormTextFieldColors =
                FormTextFieldDefaults.defaultColors(),
        enabled: Boolean = true,
        imeAction: ImeAction = ImeAction.Done,
        onNext: (() -> Unit)? = null,
        onFocusChanged: (Boolean) -> Unit = {},
        elevation: Float = 0f,
        helperText: String? = null,
        errorText: String? = null,
        isError: Boolean = false,
        onDone: (() -> Unit)? = null,
) {
    // Used both to clear focus when the field is tapped away from and as the Done action when no
    // onDone is given.
    val focusManager = LocalFocusManager.current
    // Starts hidden; remember keeps the flag across recompositions, but it resets whenever the
    // field leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }
    // The icon follows the visibility flag, so it swaps on every tap of the button.
    val iconRes = if (passwordVisible.value) 2131231451 else 2131231450
    // An empty label falls back to a string resource, so only a non-empty label overrides it;
    // onNext does nothing when null.
    FormTextField(
            modifier = modifier.clearFocusOnTap(focusManager),
            label = if (label.isEmpty()) stringResource(2131951624) else label,
            value = value,
            errorMessage = errorText,
            isValid = !isError,
            helperText = helperText,
            onValueChange = onValueChange,
            colors = colors,
            typography = typography,
            isEditable = enabled,
            keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                    onDone = { if (onDone != null) onDone() else focusManager.clearFocus() },
                    onNext = { onNext?.invoke() },
            ),
            trailingIcon = {
                // Toggles whether the password is shown in plain text
                IconButton(
                        onClick = { passwordVisible.value = !passwordVisible.value },
                        modifier = Modifier.testTag(showPasswordButtonTag),
                ) {
                    Icon(painter = painterResource(iconRes), contentDescription = null)
                }
            },
            visualTransformation =
                    if (passwordVisible.value) VisualTransformation.None
                    else PasswordVisualTransformation(),
            onFocusChanged = { onFocusChanged(it.isFocused) },
    )
}

/**
 * EMPTY and MIN_CHARACTERS share one message; every other error type, including INVALID from a
 * match check, yields null so no message is shown.
 */
@Composable
fun PasswordTextFieldState.getPasswordErrorMessage(): String? =
        when (errorType.value) {
            PasswordTextFieldErrorType.EMPTY,
            PasswordTextFieldErrorType.MIN_CHARACTERS ->
                    stringResource(2131966731)
            else -> null
        }
