/*
 * Packs several unrelated no-argument UI callbacks into one Function0 type. The kind given at
 * construction picks the branch, and that branch casts receiver to the type it expects. Because
 * the cast happens only when invoke runs, a receiver of the wrong type fails with a
 * ClassCastException when the callback fires, not when it is built. Branches that start background
 * work change the view model's state first and then launch a coroutine in its viewModelScope, so
 * the work is cancelled if the view model is cleared.
 */
package app.assessment.ui

import androidx.lifecycle.viewModelScope
import app.back.BackPressDispatcher
import app.common.CurrentOptionUpdate
import app.engagement3.ContinueButtonClickContinuation
import app.engagement3.EngagementViewModel
import app.alsarel.ProgramEndViewModel
import app.alsarel.SubmitProgramTransitionCoroutine
import app.navigation18.NavDirection
import app.lorralia.session.LorraLiaSessionViewModel
import app.player4.VideoPlayerState
import app.progress.UnplannedActivityViewModel
import session.intro.EvveVioViewModel
import app.streaks.ui.RewardOnCloseCoroutine
import app.streaks.ui.StreaksRewardEarnedViewModel
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import kotlinx.coroutines.launch

/** No-argument callback that runs the action selected by [kind] on [receiver]. */
class DispatchFunction0(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {
    /**
     * Runs at most one branch per call, chosen only by kind, and returns nothing.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val owner = receiver as AssessmentViewModel
                // Two separate state changes: the current-option update is applied before the
                // age-confirmation dialog flag is cleared.
                owner.updateCurrentOption(CurrentOptionUpdate(3))
                owner.updateState {
                    copy(showAgeConfirmationDialog = false)
                }
            }
            1 -> {
                val owner = receiver as VideoPlayerState
                owner.play()
            }
            2 -> {
                val owner = receiver as EvveVioViewModel
                owner.onNavigateToSession()
            }
            3 -> {
                val owner = receiver as EngagementViewModel
                // Overall readiness is written only when the view model's flag allows it. The call
                // happens before the continue-click continuation is launched.
                if (owner.shouldSetOverallReadiness) {
                    owner.readinessRepository.setOverallReadiness()
                }
                owner.viewModelScope.launch(
                    block = ContinueButtonClickContinuation(
                        owner,
                        null,
                    ),
                )
            }
            4 -> {
                val owner = receiver as LorraLiaSessionViewModel
                owner.completeCurrentStep()
            }
            5 -> {
                val owner = receiver as UnplannedActivityViewModel
                owner.memberPreferences.showUnplannedActivityTutorial = false
            }
            6 -> {
                val owner = receiver as BackPressDispatcher
                owner.onBackPressed()
            }
            7 -> {
                val owner = receiver as ProgramTransitionViewModel
                // Clears the error text and the pending-transition preference before navigating,
                // so both are reset by the time the activity is asked to finish.
                owner.errorState.set("")
                owner.memberPreferences.hasPendingProgramTransition = false
                owner.navigate(NavDirection.FinishActivity)
            }
            8 -> {
                val owner = receiver as ProgramEndViewModel
                // The submitting flag is set before launch, so the UI can show progress at once.
                // The true argument marks the end-program path; ReferenceCallback0 passes false
                // for keep-active.
                owner.updateState {
                    copy(isEndMyProgramSubmitting = true)
                }
                owner.viewModelScope.launch(
                    block = SubmitProgramTransitionCoroutine(
                        owner,
                        true,
                        null,
                    ),
                )
            }
            else -> {
                // Catches every kind other than 0 to 8, so any unexpected kind ends up here and
                // casts receiver to StreaksRewardEarnedViewModel.
                val owner = receiver as StreaksRewardEarnedViewModel
                owner.viewModelScope.launch(
                    block = RewardOnCloseCoroutine(
                        owner,
                        null,
                    ),
                )
            }
        }
    }
}
