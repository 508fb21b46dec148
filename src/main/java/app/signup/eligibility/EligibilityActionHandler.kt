/*
 * Routes one untyped callback argument to one of five view models, chosen by the integer selector
 * fixed at construction. Each branch casts both the receiver and the input to the types it
 * expects, so a mismatched pair throws a ClassCastException when the handler is invoked, not when
 * it is built. Every branch returns Unit.
 */
package app.signup.eligibility

import androidx.lifecycle.viewModelScope
import app.drararo.BadgeClickJob
import app.screens4.DraraRoViewModel
import app.home.viewmodel.HomeViewModel
import app.care.model.Milestone
import app.movehome.InAppMessageButtonClickJob
import move.home.MoveHomeViewModel
import app.search.SearchController
import com.talratix.guarda.domain.inappmessage.Action
import app.eligibility2.EligibilityScreenForm
import kotlinx.coroutines.launch
import java.util.Date

/**
 * One-argument handler: [isLoading] selects which view model action is run on [coroutineScope].
 */
class EligibilityActionHandler(
    private val coroutineScope: Any,
    private val isLoading: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Selectors 0 to 3 each pick one branch; any other value, negative or above 3, falls
        // through to the search branch.
        when (isLoading) {
            0 -> {
                val buttonWithAction = input as EligibilityScreenForm
                val viewModel = coroutineScope as SignupViewModel
                // The job runs in the sign-up view model's own viewModelScope, so it is cancelled
                // when that view model is cleared.
                viewModel.viewModelScope.launch(block = SubmitEligibilityFormJob(viewModel, buttonWithAction))
                return Unit
            }

            1 -> {
                val buttonWithAction = input as Action
                val viewModel = coroutineScope as MoveHomeViewModel
                viewModel.viewModelScope.launch(block = InAppMessageButtonClickJob(viewModel, buttonWithAction))
                return Unit
            }

            2 -> {
                val badge = input as Milestone
                val draraRoViewModel = coroutineScope as DraraRoViewModel
                val uiState = draraRoViewModel.uiState.value
                // Ignore clicks while loading or while the phase details sheet is shown
                if (draraRoViewModel.loading.state.value) {
                    return Unit
                }
                if (uiState.isToShowPhaseDetailsBottomSheet) {
                    return Unit
                }
                // The holder is read twice: value is the mutable state and value2 its current
                // snapshot, which is copied with the milestone's action as the current phase and
                // the details cleared before loading starts.
                val stateHolder3 = draraRoViewModel.state
                val value = stateHolder3.value
                val value2 = stateHolder3.value.value
                value.value = value2.copy(currentPhaseId = badge.action, currentPhaseDetails = null)
                // Cancelling the previous job first means only the latest badge click keeps
                // loading; the new job is stored so the next click can cancel it.
                val currentJob = draraRoViewModel.loadJob
                currentJob?.cancel()
                draraRoViewModel.loadJob = draraRoViewModel.viewModelScope.launch(
                    block = BadgeClickJob(draraRoViewModel, badge),
                )
                return Unit
            }

            3 -> {
                val date = input as Date
                (coroutineScope as HomeViewModel).selectedDay.update(date)
                return Unit
            }

            else -> {
                // Selectors other than 0 to 3 also land here, so the input must be a String and
                // the receiver a SearchController.
                val locations = input as String
                (coroutineScope as SearchController).searchKeyChanged(locations)
                return Unit
            }
        }
    }
}
