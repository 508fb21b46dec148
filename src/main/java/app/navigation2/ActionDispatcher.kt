/*
 * Turns a receiver and an integer selector into a no-argument callback. When invoked, it casts the
 * receiver to the view model that the selector's branch expects and runs that branch's action:
 * advancing a game round, updating state and relaunching a load, scheduling with a selected
 * trainer, or navigating. The pair must match, because a wrong receiver type only fails with a
 * ClassCastException when the callback is invoked. Any variant outside 0 to 6 falls to the academy
 * topics branch.
 */
package app.navigation2

import academy.topics.AcademyAllTopicsViewModel
import androidx.lifecycle.viewModelScope
import login.clientselection.StateMutationLambda
import app.enrollment.ui3.DisallowPermissionsCoroutine
import app.enrollment.ui3.TrainerInfoViewModel
import game.viewmodel.GameViewModel
import app.measure.DawnOnboardingViewModel
import app.navigation18.NavDirection
import app.navigation6.NavDestinations
import app.onboarding.OnboardingStepViewModel
import app.utils.orZero
import badges.ui.BadgesViewModel
import com.talratix.guarda.bloom.sound.game.GameMedia
import com.talratix.guarda.game.ui.gameengine.state.GameState
import demographics.DemographicsViewModel
import demographics.GetDemographicsDataContinuation
import kotlinx.coroutines.launch
import personal.goals.GetPriroVelJob
import personal.goals.PriroVelViewModel

/** Runs the view-model action selected by [variant] on [receiver]. */
class ActionDispatcher(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = receiver as GameViewModel
                val gameAudioPlayer = viewModel.gameAudioPlayer
                gameAudioPlayer.playButtonPressed()
                viewModel.stopFeedback(false)
                val skipJob = viewModel.skipJob
                if (skipJob != null) {
                    // Any pending skip job is cancelled before the round index moves. A null job
                    // means nothing is pending.
                    skipJob.cancel(null)
                }
                viewModel.roundIndex++
                viewModel.calibrationManager.samples.clear()
                viewModel.hasRecordedStart = false
                val roundIndex = viewModel.roundIndex
                // A missing level config or exercise list counts as zero exercises through orZero,
                // so the game ends at once. For example, with 3 exercise configs the index goes
                // from 2 to 3, and since 3 >= 3 the game enters ENDING.
                if (roundIndex >= viewModel.levelConfig?.exercisesConfigs?.size.orZero()) {
                    viewModel.enterGameState(GameState.ENDING)
                } else {
                    // The session state is updated before the preview state is entered, and the
                    // transition sound plays last.
                    viewModel.updateSessionState(StateMutationLambda(4))
                    viewModel.enterGameState(GameState.EXERCISE_PREVIEW)
                    gameAudioPlayer.playMedia(GameMedia.LEVEL_TRANSITION)
                }
            }
            1 -> {
                val viewModel = receiver as OnboardingStepViewModel
                val stateHolder = viewModel.state
                stateHolder.value = stateHolder.value.copy(false, true)
            }
            2 -> {
                val viewModel = receiver as DawnOnboardingViewModel
                viewModel.navigate(NavDestinations.confirmDestination)
            }
            3 -> {
                val viewModel = receiver as DemographicsViewModel
                val stateHolder = viewModel.state
                // The error flag is cleared before the load coroutine starts, so the screen leaves
                // its error state while the data is fetched again.
                stateHolder.value = stateHolder.value.copy(isError = false)
                viewModel.viewModelScope.launch(block = GetDemographicsDataContinuation(viewModel, null))
            }
            4 -> {
                val viewModel = receiver as PriroVelViewModel
                val stateHolder = viewModel.state
                stateHolder.value = stateHolder.value.copy(isError = false)
                // Each copy reads the value just written. For example, a state with isError true
                // and isLoading false first becomes false/false and then false/true, so the
                // cleared error is kept.
                stateHolder.value = stateHolder.value.copy(isLoading = true)
                viewModel.viewModelScope.launch(block = GetPriroVelJob(viewModel, null))
            }
            5 -> {
                val viewModel = receiver as TrainerInfoViewModel
                val stateHolder = viewModel.state
                stateHolder.value = stateHolder.value.copy(showConfirmDialog = false)
                // The selected trainer is read after the dialog is hidden. If no trainer is
                // selected, the dialog still closes but no coroutine is launched.
                val idToSchedule = viewModel.state.value.selectedTrainer
                if (idToSchedule != null) {
                    viewModel.viewModelScope.launch(block = DisallowPermissionsCoroutine(viewModel, idToSchedule, null))
                }
            }
            6 -> {
                val viewModel = receiver as BadgesViewModel
                // The badges branch navigates first and then sends its event. The else branch
                // navigates to the same direction with no event.
                viewModel.navigate(NavDirection.OtherDirection(0, 15, false))
                viewModel.sendBadgesEvent()
            }
            else -> {
                val viewModel = receiver as AcademyAllTopicsViewModel
                viewModel.navigate(NavDirection.OtherDirection(0, 15, false))
            }
        }
    }
}
