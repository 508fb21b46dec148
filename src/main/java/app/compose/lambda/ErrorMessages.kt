/*
 * Maps form and question-answer error types to localized error strings, and returns null for any
 * type without a message so that callers show no error. Each function reads string resources, so
 * it must run during composition.
 */
package app.compose.lambda

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

@Composable
fun questionAnswerError(stateErrorType: CustomQuestionAnswerStateErrorType): String? {
    return when (stateErrorType) {
        CustomQuestionAnswerStateErrorType.EMPTY -> stringResource(R.string.error_empty_field)
        else -> null
    }
}

@Composable
fun clickableFieldError(errorType: CustomClickableFormTextFieldErrorType): String? {
    return when (errorType) {
        CustomClickableFormTextFieldErrorType.EMPTY -> stringResource(R.string.error_empty_field)
        else -> null
    }
}

/**
 * INVALID resolves the invalidError resource id that the caller passes in. MAX_CHARACTERS formats
 * maxChar into the length message, so 50 fills the limit in error_max_field_length.
 */
@Composable
fun formFieldErrorWithCount(
    stateErrorType: CustomFormTextFieldErrorType,
    maxChar: Int,
    invalidError: Int = 0
): String? {
    return when (stateErrorType) {
        CustomFormTextFieldErrorType.EMPTY -> stringResource(R.string.error_empty_field)
        CustomFormTextFieldErrorType.INVALID -> stringResource(invalidError)
        CustomFormTextFieldErrorType.MAX_CHARACTERS -> stringResource(
            R.string.error_max_field_length, maxChar
        )

        else -> null
    }
}

/**
 * Unlike formFieldErrorWithCount, INVALID here always uses one fixed message, and MAX_CHARACTERS
 * falls through to null.
 */
@Composable
fun formFieldError(errorType: CustomFormTextFieldErrorType): String? {
    return when (errorType) {
        CustomFormTextFieldErrorType.EMPTY -> stringResource(R.string.error_empty_field)
        CustomFormTextFieldErrorType.INVALID -> stringResource(
            R.string.error_invalid_with_contact_help
        )

        else -> null
    }
}
