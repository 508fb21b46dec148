package resetpassword

import app.textfield.PasswordTextFieldState
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType

/**
 * Applies the result of a password submission to the field states.
 *
 * On success [onSuccess] runs and the error type of [passwordState] is reset. On a validation
 * error [message] is set on [passwordState]; when bit 0x10 of [defaultsMask] is set it goes to
 * [confirmPasswordState] instead and [passwordState] is marked as erroneous. Bit 4 of
 * [defaultsMask] drops [confirmPasswordState].
 */
fun handleSubmitResult(
    isSuccess: Boolean,
    passwordState: PasswordTextFieldState,
    confirmPasswordState: PasswordTextFieldState?,
    isValidationError: Boolean,
    message: String,
    onSuccess: Function0<*>,
    defaultsMask: Int,
) {
    var confirmState = confirmPasswordState
    // With both 4 and 0x10 set, the message goes to a null confirmState and is dropped. Only the
    // error flag on passwordState remains.
    if ((defaultsMask and 4) != 0) {
        confirmState = null
    }
    val showOnPassword = (defaultsMask and 0x10) == 0
    // Success is checked first, so isValidationError and message are ignored then.
    if (isSuccess) {
        onSuccess.invoke()
        passwordState.updateErrorType(PasswordTextFieldErrorType.NONE)
        return
    }
    // A failure that is not a validation error changes no field state.
    if (!isValidationError) {
        return
    }
    if (showOnPassword) {
        passwordState.updateErrorMessage(message)
        return
    }
    confirmState?.updateErrorMessage(message)
    passwordState.updateIsError(true)
}
