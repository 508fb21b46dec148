/*
 * Runs one of two submit actions, chosen by type, when invoked with no arguments. Type 0 calls
 * y(false) on the FocusManager, validates both fields and passes the email field's text and the
 * stored email string to onSubmit. Type 1 validates emailField and copies email into confirmState,
 * then logs an event, updates the view model's state and hands a SubmitRecoverPassword to
 * rL.f_2.c. In both types the final step runs only when neither checked field reports isFocused.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.email.EmailFieldState
import app.recoverpassword.RecoverPasswordState
import app.recoverpassword.RecoverPasswordViewModel
import app.recoverpassword.SubmitRecoverPassword
import app.textfield.TextFieldState

/**
 * type 0 comes from the constructor taking FocusManager and a (String, String) callback; type 1 from the
 * one taking RecoverPasswordViewModel and a String. invoke casts target, viewModel and callback by
 * type.
 */
class LoginSubmitAction private constructor(
    val type: Int,
    val emailField: TextFieldState,
    val target: Any,
    val email: String,
    val viewModel: Any,
    val callback: Any,
) : Function0<Unit> {

    constructor(
        emailField: TextFieldState,
        target: TextFieldState,
        email: String,
        viewModel: RecoverPasswordViewModel,
        callback: String,
    ) : this(1, emailField, target, email, viewModel, callback)

    constructor(
        target: FocusManager,
        viewModel: EmailFieldState,
        emailField: TextFieldState,
        callback: (String, String) -> Unit,
        email: String,
    ) : this(0, emailField, target, email, viewModel, callback)

    override fun invoke() {
        if (type == 0) {
            val loadingState = target as FocusManager
            val sessionRepository = viewModel as EmailFieldState
            @Suppress("UNCHECKED_CAST")
            val onSubmit = callback as (String, String) -> Unit
            loadingState.y(false)
            sessionRepository.validate(true)
            val passwordState = emailField
            passwordState.validate(true)
            // Both fields are validated before this check, so a submit never skips validation; if
            // either isFocused returns true, onSubmit is not called.
            if (!sessionRepository.isFocused() && !passwordState.isFocused()) {
                onSubmit.invoke(sessionRepository.text.value, email)
            }
        } else {
            val confirmState = target as TextFieldState
            val forgotPasswordViewModel = viewModel as RecoverPasswordViewModel
            val userRegistry = callback as String
            val passwordState = emailField
            passwordState.validate(true)
            val email = email
            // setValue runs before the isFocused check below, so that check runs once confirmState
            // already holds email.
            confirmState.setValue(email)
            if (!passwordState.isFocused() && !confirmState.isFocused()) {
                EventLogger.logEvent(
                    forgotPasswordViewModel.recoverPasswordEvents.eventsSender,
                    "MA_recover_password_submit",
                    "Recover Password",
                    null,
                    null,
                    null,
                    28,
                )
                val stateHolder = forgotPasswordViewModel.state
                val state = stateHolder.value as MutableState
                // current is read from the same MutableState that is written next, so the copy
                // starts from its latest value.
                val current = (stateHolder.value as MutableState).value as RecoverPasswordState
                // The state is replaced with the copy before rL.f_2.c is called with the view
                // model's scope.
                state.value = RecoverPasswordState.copyDefault(current, false, false, true, null, 47)
                rL.f_2.c(
                    forgotPasswordViewModel.viewModelScope,
                    null,
                    null,
                    SubmitRecoverPassword(forgotPasswordViewModel, email, userRegistry, null),
                    3,
                )
            }
        }
    }
}
