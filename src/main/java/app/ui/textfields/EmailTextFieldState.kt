/*
 * Keeps the e-mail field's text and error. It trims input on change and checks the text against
 * Android's e-mail address pattern when validated.
 */
package app.ui.textfields

import android.util.Patterns
import app.textfield.FormFieldState
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

class EmailTextFieldState(
    email: String = "",
    errorType: EmailTextFieldErrorType = EmailTextFieldErrorType.NONE
) : FormFieldState<String, Unit, EmailTextFieldErrorType>(email, errorType = errorType) {
    fun updateEmail(value: String) {
        val providedEmail = value.trim()

        if (this.value.value != providedEmail) {
            valueState.value = providedEmail
            setError(EmailTextFieldErrorType.NONE)
        }
    }

    fun validate(invokeCallbacks: Boolean) {
        val errors = mutableSetOf<EmailTextFieldErrorType>()

        if (value.value.isEmpty()) {
            errors.add(EmailTextFieldErrorType.EMAIL_EMPTY)
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(value.value).matches()) {
            errors.add(EmailTextFieldErrorType.EMAIL_INVALID)
        }

        // The set keeps insertion order, so an empty value, which fails both checks, reports
        // EMAIL_EMPTY rather than EMAIL_INVALID.
        setError(if (errors.isEmpty()) EmailTextFieldErrorType.NONE else errors.first())
    }

    override fun isFocused() = !error.value.isValid()

    fun clearError() {
        setError(EmailTextFieldErrorType.NONE)
    }

}
