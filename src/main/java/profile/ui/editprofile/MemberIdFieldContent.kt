/*
 * Builds the member ID form field with a test tag, full width and a Done IME action that clears
 * focus. Its error message and validity are both derived from errorType, and focus changes are
 * passed straight to onEditComplete.
 */
package profile.ui.editprofile

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.compose.lambda.formFieldErrorWithCount
import app.compose.screen.ThemeLocals
import app.textfield.FormTextField
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

@Composable
fun AnimatedVisibilityScope.MemberIdFieldContent(
    errorType: CustomFormTextFieldErrorType,
    focusManager: FocusManager,
    memberId: String,
    onMemberIdChanged: (String) -> Unit,
    onEditComplete: (FocusState) -> Unit,
) {
    val modifier = Modifier
        .testTagged("edit_profile_member_id_field")
        .fillMaxWidth()
    val label = stringResource(id = R.string.edit_profile_member_id)
    // Uses the default field typography with only the text style swapped for the theme's
    // bodyMedium.
    val formTextFieldErrorType = FormTextFieldDefaults.defaultTypography().let {
        it.copy(
            textStyle = ThemeLocals.typography.current.bodyMedium,
        )
    }
    val boolean = errorType.isValid()
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Remembered per focusManager, so the same handler is reused across recompositions. Direction
    // 0 makes Done clear focus instead of moving to the next field.
    val keyboardActionHandler = remember(focusManager) { KeyboardActionHandler(focusManager, 0) }
    val keyboardAction = KeyboardActions(onDone = keyboardActionHandler)
    // The error text is built from errorType, with 255 passed as the count.
    val text = formFieldErrorWithCount(errorType, 255)
    FormTextField(
        modifier = modifier,
        label = label,
        value = memberId,
        errorMessage = text,
        onValueChange = onMemberIdChanged,
        typography = formTextFieldErrorType,
        isValid = boolean,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardAction,
        bottomSpacing = Dimens.textFieldSpacing,
        onFocusChanged = onEditComplete,
    )
}
