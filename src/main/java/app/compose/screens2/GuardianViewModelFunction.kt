/*
 * Wraps a GuardianViewModel as a callback that launches, in the view model's scope, the continue
 * step followed by the sign-up handler's next-step navigation from the guardian details route.
 */
package app.compose.screens2

import androidx.lifecycle.viewModelScope
import app.signup.ui.GuardianDetailsRoute as GuardianRoute
import kotlinx.coroutines.launch

internal class GuardianViewModelFunction(private val receiver: GuardianViewModel) : (String, String, String) -> Unit {

    override fun invoke(email: String, firstName: String, lastName: String) {
        // Navigation runs inside the coroutine, after the guardian update has completed.
        receiver.viewModelScope.launch {
            // Email arrives first but is passed last.
            OnContinueButtonClickContinuation(receiver, firstName, lastName, email)()
            receiver.signupNavigationHandler.handleSignupNavNextStep(GuardianRoute(), receiver.guardianArg, receiver::navigateTo)
        }
    }
}
