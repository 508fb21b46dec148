/*
 * Dispatches, by an integer index fixed at construction, to one of ten handlers on a view model
 * passed in as Any, casting the receiver in each branch so a mismatched pairing throws
 * ClassCastException. State changes are made by assigning copies to each view model's state
 * holder. The practice branch marks state ON_BACKGROUND, which is the state the practice branch of
 * ReceiverActionFunction waits for before showing the step again. Indexes above 8 or below 0 all
 * reach the SolbeLiaViewModel branch.
 */
package academy.navigation

import androidx.lifecycle.viewModelScope
import app.academy.interests.AcademyPersonalInterestsState
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.inappmessage.MiscUiLambda
import app.metric.Metric
import app.navigation18.NavDirection
import app.oncall.feedback.CysaRexUiState
import app.oncall.feedback.CysaRexViewModel
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
import app.screens2.WebViewUiState
import app.screens2.WebViewViewModel
import app.sections.MultiCaseLambda
import app.timer.ui.TimerSessionUiState
import app.timer.ui.TimerSessionViewModel
import extensions.orFalse
import app.wearables.isActiveConnection
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import kotlinx.coroutines.launch
import login.ui.LoginViewModel
import practice.ui.PracticeViewModel
import practice.ui2.PracticeUiState
import qo.SolbeLiaViewModel
import sessionsetup.SessionSetupViewModel
import timer.session.StopServiceJob

// Runs the no-argument view model event handler selected by actionIndex on the given receiver.
class ReceiverEventFunction(private val receiver: Any, private val actionIndex: Int) : Function0<Unit> {
  override fun invoke() {
    when (actionIndex) {
      0 -> {
        val viewModel = receiver as AcademyPersonalInterestsViewModel
        val toastState = viewModel.state
        // Hides the toast by clearing its message and visibility; when no toast config exists it
        // stays null.
        toastState.value = (toastState.value as AcademyPersonalInterestsState).copy(toastDataConfig = (viewModel.state.value as AcademyPersonalInterestsState).toastDataConfig?.copy(messageResId = null, isVisible = false))
      }
      1 -> {
        val viewModel = receiver as PracticeViewModel
        val state = viewModel.state
        // With a connection issue the state is left as it is, but audio and both jobs are still
        // stopped below. Otherwise the progress animation is kept only when the target was
        // achieved and is reset otherwise.
        if (!(state.value as PracticeUiState).isConnectionIssue) {
          val progressAnimationState = if ((state.value as PracticeUiState).isTargetAchieved) (state.value as PracticeUiState).progressAnimation else ProgressAnimationState.RESET
          viewModel.saveState(
              (state.value as PracticeUiState).copy(
                  progressAnimation = progressAnimationState,
                  practiceState = PracticeState.ON_BACKGROUND
              )
          )
        }
        viewModel.audioPlayer.pause()
        viewModel.timerJob?.cancel()
        viewModel.stepJob?.cancel()
      }
      2 -> {
        val viewModel = receiver as SessionSetupViewModel
        viewModel.startPlacementStep()
      }
      3 -> {
        val viewModel = receiver as CysaRexViewModel
        val state = viewModel.state.value as CysaRexUiState
        // The confirm dialog appears when feedback is not skippable or any answer was given. E.g.
        // skippable with no answers skips at once.
        if (!state.cysaRexData.isSkippable || state.medicalAssistanceSelectedAnswer != null || (state.isToShowSoughtMedicalAssistanceQuestion && state.soughtMedicalAssistanceSelectedAnswer != null)) {
          viewModel.state.value = (viewModel.state.value as CysaRexUiState).copy(isConfirmSkipDialogVisible = true)
        } else {
          // skipFeedback is launched asynchronously, so the skip event is logged and the activity
          // finished without waiting for it.
          viewModel.viewModelScope.launch { viewModel.skipFeedback() }
          viewModel.onCallEvents.tracker.logEvent(
              "MA_on_call_feedback_skip",
              "On-Call"
          )
          viewModel.onFinishActivity()
        }
      }
      4 -> {
        val viewModel = receiver as WebViewViewModel
        val state = viewModel.state
        // The close dialog flag is cleared before the finish direction is sent.
        state.value = (state.value as WebViewUiState).copy(showCloseDialog = false)
        viewModel.invoke(NavDirection.FinishActivityWithResultDirection(1003, 2))
      }
      5 -> {
        val viewModel = receiver as TimerSessionViewModel
        val manager = viewModel.wearableConnectionManager
        // The intensity metric is reset to NO_DATA with 0 only when wearables are enabled, the
        // connection is active and the session settings include an activity metric; missing
        // settings count as false.
        if (viewModel.appSharedPreferences.isWearableEnabled() && manager.getConnectionState().isActiveConnection() && viewModel.getSessionSettings()?.hasActivityMetric().orFalse()) {
          val state = viewModel.state
          state.value = (state.value as TimerSessionUiState).copy(metric = Metric(IntensityLevel.NO_DATA, 0))
        }
        val timerManager = viewModel.timerManager
        val stopJob = StopServiceJob(2, null)
        // The stop command is sent in the timer manager's scope and does not block the rest of
        // this handler.
        timerManager.scope.launch { timerManager.sendCommand(stopJob) }
        if ((viewModel.state.value as TimerSessionUiState).audioOption != null) {
          // Unlike the resume path, this pauses the underlying media player directly.
          val player = viewModel.audioPlayer.player.mediaPlayer
          player.pause()
        }
        val sessionDetails = viewModel.fenriTixDetails
        val activityDetails = sessionDetails.activityDetails
        // The pause event reads the wearable connection state again at this point rather than
        // reusing the earlier check.
        viewModel.fenriTixEvents.pauseActivity(
            activityDetails.activityUuid,
            sessionDetails.sessionUuid,
            activityDetails.preview?.type?.value.orEmpty(),
            activityDetails.trackingData,
            manager.getConnectionState().isActiveConnection()
        )
      }
      6 -> {
        val viewModel = receiver as ProfileViewModel
        // Nothing happens unless the profile data is complete; the state update runs before the
        // profile reload is launched.
        if ((viewModel.state.value as ProfileUiState).isUserDataComplete) {
          viewModel.updateState(MultiCaseLambda(viewModel, 2))
          viewModel.viewModelScope.launch { viewModel.getUserProfileInfo() }
        }
      }
      7 -> {
        val viewModel = receiver as MonaLisaChatViewModel
        viewModel.openChat()
      }
      8 -> {
        val viewModel = receiver as LoginViewModel
        // The click is tracked before the state update.
        viewModel.loginEvents.trackButtonClick("i_already_have_an_account", "entry_screen")
        viewModel.updateState(MiscUiLambda(6))
      }
      else -> {
        val viewModel = receiver as SolbeLiaViewModel
        viewModel.invoke(NavDirection.PopToDirection(0, 15, false))
      }
    }
  }
}
