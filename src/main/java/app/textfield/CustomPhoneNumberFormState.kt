/*
 * Holds the editable values of a phone-number field as Compose state and turns the current number
 * and pattern into an error type. Callers write the number through updatePhoneNumber, which clears
 * any earlier error. They then call validate, which sets errorTypeState from the number held at
 * that moment. Each read-only State view is the same object as its mutable holder, so readers see
 * every write.
 */
package app.textfield

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TransformedText
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import java.util.regex.Pattern

class CustomPhoneNumberFormState(
    prefix: String,
    countryCode: String,
    phoneNumber: String,
    textFieldValue: TransformedText?,
    validationPattern: String?,
) : ValidatableState {

    val countryCodeState = mutableStateOf(countryCode)
    val countryCode: State<String> = countryCodeState
    val prefixState = mutableStateOf(prefix)
    val prefix: State<String> = prefixState
    val phoneNumberState = mutableStateOf(phoneNumber)
    val phoneNumber: State<String> = phoneNumberState
    val textFieldValueState = mutableStateOf(textFieldValue)
    val validationPatternState = mutableStateOf(validationPattern)
    val errorTypeState = mutableStateOf(CustomPhoneNumberFormValidationTextFieldErrorType.NONE)

    override val isVisible: Boolean
        get() = true
    override val isFocused: Boolean
        get() = errorTypeState.value.isNotEmpty()

    fun updatePhoneNumber(
        value: String,
    ) {
        phoneNumberState.value = value
        // Editing resets the error, so an old message stays hidden until validate runs again.
        errorTypeState.value = CustomPhoneNumberFormValidationTextFieldErrorType.NONE
    }

    fun validate(isRequired: Boolean) {
        val phoneNumber = this.phoneNumber.value
        val pattern = validationPatternState.value
        val errorType = when {
            // A required but blank number, whitespace-only included, gives EMPTY before the
            // pattern is tried; a blank optional number falls through to NONE.
            isRequired && phoneNumber.isBlank() -> CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY
            phoneNumber.isNotBlank() && pattern != null -> {
                // find accepts a match anywhere in the number, so an unanchored pattern such as
                // [0-9]{3} passes "ab123"; the pattern is compiled on every call and a malformed
                // one throws PatternSyntaxException.
                val patternMatcher = Pattern.compile(pattern)
                if (!patternMatcher.matcher(phoneNumber).find()) {
                    CustomPhoneNumberFormValidationTextFieldErrorType.INVALID
                } else CustomPhoneNumberFormValidationTextFieldErrorType.NONE
            }
            else -> CustomPhoneNumberFormValidationTextFieldErrorType.NONE
        }
        errorTypeState.value = errorType
    }
}
