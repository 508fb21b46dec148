/*
 * Implements a no-argument callback where kind selects an action on its receiver. The actions are
 * saving academy intro interests, continuing from pod-slipping tips, opening camera settings,
 * advancing setup past a break screen, starting transfer auth on login, or calling onRetry on the
 * topics view model. Suspending work is launched in the receiver's viewModelScope, so invoke
 * returns before that work finishes.
 */
package academy.intro

import academy.topics.AcademyAllTopicsViewModel
import androidx.lifecycle.viewModelScope
import app.game.navigation.navigateFromTips
import app.game.ui.PodSlippingTipsViewModel
import app.setup.events.AdvanceFromBreakScreenEvent
import app.setup.ui.SetupViewModel
import app.ui.permission.CameraDeniedViewModel
import kotlinx.coroutines.launch
import login.ui.LoginViewModel

/** Bound no-argument action; [kind] selects which receiver action runs. */
class IntroUnitActionReference(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // updatePersonalInterests
                val viewModel = receiver as AcademyIntroViewModel
                val interests = viewModel.uiState.value.interests
                // canUpdate is true only when interests exist and hasSelectedChips reports a
                // selection; null interests give false.
                val canUpdate = interests?.let { hasSelectedChips(it) } == true
                // isSaveEnabled is written before the check, so a save with nothing selected
                // disables the button.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isSaveEnabled = canUpdate)
                if (canUpdate && interests != null) {
                    // Loading is shown before savePersonalInterests starts in the coroutine.
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isLoading = true)
                    viewModel.viewModelScope.launch { viewModel.savePersonalInterests(interests) }
                }
            }
            1 -> {
                val viewModel = receiver as PodSlippingTipsViewModel
                viewModel.tipsTracker.trackContinueClicked()
                // The third argument is true unless the current tip is the last one; navigation is
                // requested before onContinueButtonClick is launched.
                navigateFromTips(viewModel, viewModel.arguments.source, !viewModel.uiState.value.isLastTip)
                viewModel.viewModelScope.launch { viewModel.onContinueButtonClick() }
            }
            2 -> {
                // onOpenSettingsClicked
                val viewModel = receiver as CameraDeniedViewModel
                viewModel.logger.debug("on open settings clicked")
                viewModel.settingsNavigator.open(viewModel.settingsIntent())
            }
            3 -> {
                // onAdvanceFromBreakScreen
                (receiver as SetupViewModel).sendEvent(AdvanceFromBreakScreenEvent)
            }
            4 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.viewModelScope.launch { viewModel.startTransferAuth() }
            }
            else -> {
                (receiver as AcademyAllTopicsViewModel).onRetry()
            }
        }
    }
}
