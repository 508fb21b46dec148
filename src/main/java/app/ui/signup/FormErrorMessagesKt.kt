/*
 * Maps form error types to localized messages, with one function per error enum. Each function
 * reads its strings through stringResource, so it must be called from a composable. Each returns
 * null for any value it does not name.
 */
package app.ui.signup

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

@Composable
internal fun fieldErrorMessage(errorType: CustomFormTextFieldErrorType): String? {
    return when (errorType) {
        // INVALID uses the date-of-birth message, whatever field raised it.
        CustomFormTextFieldErrorType.INVALID -> stringResource(R.string.dob_invalid_error)

        CustomFormTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)

        else -> null
    }
}

@Composable
internal fun clickableFieldErrorMessage(errorType: CustomClickableFormTextFieldErrorType): String? {
    return when (errorType) {
        // EMPTY shares the common empty-field text with the other two functions.
        CustomClickableFormTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)

        else -> null
    }
}

@Composable
internal fun emailErrorMessage(emailErrorType: EmailTextFieldErrorType): String? {
    return when (emailErrorType) {
        // A malformed email gets its own format message.
        EmailTextFieldErrorType.EMAIL_INVALID -> stringResource(R.string.signup_screen_email_format_error_message)

        EmailTextFieldErrorType.EMAIL_EMPTY -> stringResource(R.string.form_common_empty_error)

        else -> null
    }
}
