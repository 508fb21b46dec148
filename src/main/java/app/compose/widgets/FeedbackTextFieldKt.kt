/*
 * Shows a feedback input either as an OTP-style field or as a full-width decorated text field;
 * both report edits through onTextChanged and clear focus without forcing it when the keyboard
 * Done action fires.
 */
package app.compose.widgets

import com.talratix.guarda.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldColors
import app.ui.formtextfield.FormTextFieldDefaults
import app.textfield.DecoratedTextField
import app.textfield.OtpTextField
import app.compose.screen.ThemeLocals

@Composable
public fun FeedbackTextField(
    focusManager: FocusManager,
    feedbackText: String,
    hintTextResId: Int = R.string.feedback_hint,
    isDecimalInput: Boolean,
    usesOtpField: Boolean,
    isWriting: Boolean,
    colors: FormTextFieldColors =
        FormTextFieldDefaults.defaultColors(
            accentColor = ThemeLocals.appColors.current.primary,
        ),
    onTextChanged: (String) -> Unit,
) {
    // The caller's hint resource, by default feedback_hint, is used only while writing; otherwise
    // the decimal field hint is shown and hintTextResId is ignored.
    val hint = stringResource(if (isWriting) hintTextResId else R.string.decimal_field_hint)
    if (usesOtpField) {
        // The OTP field always gets isNumber false, takes feedbackText as its initial value and
        // uses the hint as a placeholder.
        OtpTextField(
            isDecimal = isDecimalInput,
            isNumber = false,
            initialValue = feedbackText,
            placeholder = hint,
            onValueChanged = onTextChanged,
            colors = colors,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(false) }),
        )
    } else {
        // Here feedbackText is passed as the current value and the hint becomes the label.
        DecoratedTextField(
            value = feedbackText,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth(1.0f),
            label = hint,
            isDecimal = isDecimalInput,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(false) }),
            colors = colors,
            contentPadding = Dimens.spacingDefault,
        )
    }
}
