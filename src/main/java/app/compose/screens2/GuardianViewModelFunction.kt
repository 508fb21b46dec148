package app.compose.screens2

import androidx.lifecycle.viewModelScope
import app.audio.player.StateUpdateLambda
import app.signup.ui.GuardianDetailsRoute
import kotlinx.coroutines.launch

internal class GuardianViewModelFunction(private val receiver: GuardianViewModel) : (String, String, String) -> Unit {

    override fun invoke(email: String, firstName: String, lastName: String) {
        // The coroutine is only launched here, so navigation on the next line runs without waiting
        // for it.
        receiver.viewModelScope.launch { onContinueButtonClickContinuation(receiver, firstName, lastName, email) }
        receiver.signupNavigationHandler.navigate(GuardianDetailsRoute(), receiver.guardianArg, StateUpdateLambda(receiver, 3))
    }
}
