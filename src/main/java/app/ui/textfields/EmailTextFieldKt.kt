/*
 * Holds the e-mail form field, its saved state and a shaded helper note.
 * rememberEmailTextFieldState rebuilds an EmailTextFieldState through emailStateSaver, which
 * stores the current text and error as a two-item list. EmailTextField shows that state's text in
 * FormTextField with an e-mail keyboard and a Done action. The field only reads from the state:
 * edits go to the caller's onValueChange, and errors follow the isError and errorText arguments.
 * The caller therefore has to write changes back to the state.
 */
package app.ui.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.textfield.FormTextField
import com.talratix.guarda.R
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

/**
 * Save and restore must agree on positions: index 0 holds the text and index 1 the error, and
 * restore casts them back to String and EmailTextFieldErrorType.
 */
val emailStateSaver = Saver<EmailTextFieldState, Any>(
    save = { listOf(it.value.value, it.error.value) },
    restore = {
        val savedList = it as List<*>
        EmailTextFieldState(savedList[0] as String, savedList[1] as EmailTextFieldErrorType)
    }
)

@Composable
fun rememberEmailTextFieldState(email: String): EmailTextFieldState {
    // The email argument seeds the state only on first composition; after that, and after a
    // restore, the saved value wins and a different email passed later is ignored.
    return rememberSaveable(saver = emailStateSaver) {
        EmailTextFieldState(email, errorType = EmailTextFieldErrorType.NONE)
    }
}

/**
 * The e-mail form field under its label. While isError is set the field shows errorText; readOnly
 * shows the e-mail without letting it change.
 */
@Composable
fun EmailTextField(
    state: EmailTextFieldState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    onValueChange: (String) -> Unit = {},
) {
    // isEditable joins two flags, so enabled = true with readOnly = true shows the text but blocks
    // edits; isValid is simply the negation of isError.
    FormTextField(
        modifier = modifier,
        enabled = enabled,
        label = stringResource(R.string.login_email_label),
        value = state.value.value,
        errorMessage = errorText,
        onValueChange = onValueChange,
        isValid = !isError,
        isEditable = enabled && !readOnly,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
    )
}

@Composable
internal fun HelperText(text: String, backgroundColor: Color = LocalAppColors.current.helperTextBackground) {

    val shape = LocalShapes.current.radiusM
    // The shape goes to both the background and the clip, so the Text child is cut to the same
    // rounded corners the fill draws.
    val modifier = Modifier
        .fillMaxWidth()
        .background(
            backgroundColor,
            shape = shape
        )
        .clip(shape)

    Box(modifier = modifier) {
        // Only vertical padding is added, and the text centres itself across the full-width box.
        Text(
            modifier = Modifier.padding(vertical = Dimens.spaceXS),
            text = text,
            color = LocalAppColors.current.helperTextColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyMedium
        )
    }
}
