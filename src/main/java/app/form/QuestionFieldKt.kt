/*
 * Renders one form question as a full-width text field whose keyboard type, placeholder and IME
 * action come from the question type. Edits go out through onAnswer truncated to maxLength, and
 * focus changes go out through onFocusChange. The shown text is always the caller's value, so the
 * field only changes once the caller stores the answer. Focus is cleared on Done and whenever the
 * keyboard hides.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.talratix.guarda.clinical.R
import com.talratix.guarda.clinical.form.logic.QuestionType
import app.textfield.FormTextField
import keyboard.rememberKeyboardVisibility
import localization.t
import model.ErrorType
import spacing.Spacing

@Composable
public fun questionField(
    type: QuestionType?,
    questionId: String,
    maxLength: Int,
    readOnly: Boolean,
    error: ErrorType?,
    value: String?,
    helperTextResId: Int?,
    placeholderResId: Int?,
    errorMessageResId: String?,
    onFocusChange: (String, String?, QuestionType?, Boolean) -> Unit,
    onAnswer: (String, String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // NUMBER uses a numeric keyboard and FLOAT a decimal one, both with Done. ZIP_CODE uses a text keyboard with
    // Next. Any other type, including null, gets sentence capitalization.
    val latestComplete = when (type) {

        QuestionType.NUMBER -> KeyboardOptions().copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )

        QuestionType.FLOAT -> KeyboardOptions().copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        )

        QuestionType.ZIP_CODE -> KeyboardOptions().copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )

        else -> KeyboardOptions().copy(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        )
    }

    val keyboardVisibility = rememberKeyboardVisibility()

    // ZIP_CODE always uses the postal code placeholder and ignores placeholderResId. Other types
    // show no placeholder when placeholderResId is null.
    val finalPlaceholder = when (type) {
        QuestionType.ZIP_CODE -> R.string.questionnaire_postal_code_placeholder
        else -> placeholderResId
    }

    // Drop focus once the keyboard is hidden
    LaunchedEffect(keyboardVisibility.value) {
        if (!keyboardVisibility.value) {
            focusManager.clearFocus()
        }
    }

    val questionText = resolveQuestionText(error)

    val helperText: String? = helperTextResId?.let { stringResource(id = it) }

    val placeholderText: String? = finalPlaceholder?.let { stringResource(id = it) }

    // A missing key gives an empty string rather than null.
    val errorText = errorMessageResId?.let { key ->
        t(key)
    } ?: ""

    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() }
    )

    // With maxLength 5, typing "123456" reports "12345", and maxLength 0 always reports "".
    // onFocusChanged passes the value from this composition, not the text just typed.
    FormTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.regular),
        errorMessage = errorText,
        value = value.orEmpty(),
        helperText = helperText,
        label = questionText,
        placeholder = placeholderText,
        onValueChange = { text -> onAnswer(questionId, text.take(maxLength)) },
        enabled = !readOnly,
        keyboardOptions = latestComplete,
        keyboardActions = keyboardActions,
        onFocusChanged = { focusState -> onFocusChange(questionId, value, type, focusState.isFocused) }
    )
}
