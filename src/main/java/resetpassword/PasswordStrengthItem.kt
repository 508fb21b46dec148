package resetpassword

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import app.textfield.PasswordTextField
import app.textfield.PasswordTextFieldState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import passwordstrength.PasswordStrengthCard

/**
 * Lazy list item with the password field followed by the password strength card.
 *
 * @param textFieldValue password text field state holder
 * @param errorType current password validation error type
 * @param helperTextResId optional string resource shown under the field
 * @param modifier moves the focus on for the IME action
 * @param onValueChange gets each edit
 * @param topPadding space above the field
 * @param strength current password strength
 * @param onAction the strength card's link
 */
@Composable
fun PasswordStrengthItem(
    textFieldValue: PasswordTextFieldState,
    errorType: PasswordTextFieldErrorType,
    helperTextResId: Int?,
    modifier: FocusManager,
    onValueChange: (String) -> Unit,
    topPadding: Dp,
    strength: PasswordStrength,
    onAction: () -> Unit,
) {
    Spacer(Modifier.height(topPadding))
    PasswordTextField(
        modifier = Modifier.padding(top = Dimens.contentSpacing).fillMaxWidth(1.0f),
        label = stringResource(2131951624),
        value = textFieldValue.valueState.value,
        onValueChange = onValueChange,
        enabled = true,
        imeAction = ImeAction.Next,
        onNext = { modifier.moveFocus(FocusDirection.Down) },
        onFocusChanged = {},
        elevation = 0f,
        // Flag 2 shows the minimum length message and drops the invalid password message.
        errorText = errorMessage(errorType, 2),
        helperText = helperTextResId?.let { stringResource(it) },
    )
    // The card shows once something is typed; its text is read from the state, not from the value above.
    PasswordStrengthCard(textFieldValue.text.value.isNotEmpty(), strength, onAction)
}
