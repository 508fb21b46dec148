package app.setup.ui2

import com.talratix.guarda.mind.setup.ui.SetupState
import kotlinx.coroutines.delay

/**
 * Picks the first setup step: completed when the account already finished setup
 * or completion is forced, otherwise moves on to the next step after a short delay.
 */
class ChooseFirstStateJob(
    private val viewModel: SetupViewModel,
    private val forceComplete: Boolean,
) {
    suspend fun run() {
        val accountsWithSetupDone =
            viewModel.dawnPreferences.accountsWithSetupCompleted.get() ?: emptyList()
        val deviceId = viewModel.appPreferences.eligibleForPrograms
        // Accounts already listed as done, or a forced completion, jump straight to the completed
        // step.
        if (accountsWithSetupDone.contains(deviceId) || forceComplete) {
            viewModel.updateState {
                copy(
                    setupState = SetupState.ONBOARDING_COMPLETED,
                    animationPaused = false,
                )
            }
        } else {
            // Otherwise navigateToNextState() moves from the initial state to the first step that applies.
            delay(SetupViewModel.retryDelay)
            viewModel.navigateToNextState()
        }
    }
}
