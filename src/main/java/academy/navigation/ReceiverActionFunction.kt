/*
 * Dispatches, by an integer index fixed at construction, to one of eleven operations on a view
 * model passed in as Any. Each branch casts the receiver to the type that index expects, so a
 * mismatched index and receiver makes invoke throw ClassCastException. Branches change UI state by
 * assigning a copy of the current state to the view model's state holder, never by mutating it.
 * Indexes outside 0..9 all fall to the NpsViewModel branch.
 */
package academy.navigation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.chipper2.EventLogger
import app.navigation18.NavDirection
import app.oncall.feedback.CysaRexViewModel
import app.setup.ui.SetupUiState
import app.setup.ui.SetupViewModel
import app.state.StateUpdateLambda
import app.timer.ui.TimerSessionUiState
import app.timer.ui.TimerSessionViewModel
import extensions.orFalse
import app.vision.ContextualizedTask
import app.wearables.isActiveConnection
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import com.talratix.guarda.mind.session.logic.timer.TimerService
import kotlinx.coroutines.launch
import login.ui.LoginUiState
import login.ui.LoginViewModel
import lorralia.tutorial.LorraLiaTutorialViewModel
import app.nps.NpsViewModel
import practice.ui.PracticeViewModel
import practice.ui2.PracticeUiState
import qo.SolbeLiaViewModel
import sessionsetup.SessionSetupUiState
import sessionsetup.SessionSetupViewModel
import timer.session.StartServiceJob

// Runs the no-argument view model action selected by actionIndex on the given receiver.
class ReceiverActionFunction(private val receiver: Any, private val actionIndex: Int) : Function0<Unit> {
  /**
   * invoke keeps no state of its own beyond the two constructor values, so one instance can be run
   * repeatedly.
   */
  override fun invoke() {
    when (actionIndex) {
      0 -> {
        val viewModel = receiver as AcademyPersonalInterestsViewModel
        viewModel.invoke(NavDirection.FinishActivity)
      }
      1 -> {
        val viewModel = receiver as PracticeViewModel
        // The step is shown again only when practice sits in ON_BACKGROUND and the flow had
        // started without a connection issue. Any other state, e.g. ON_BACKGROUND with
        // isConnectionIssue true, does nothing.
        val practiceState = (viewModel.state.value as PracticeUiState).practiceState
        if (practiceState == PracticeState.ON_BACKGROUND) {
          val currentState = viewModel.state.value as PracticeUiState
          if (currentState.hasPracticeFlowStarted && !currentState.isConnectionIssue) {
            viewModel.showStep(currentState.currentPracticeStep, true)
          }
        }
      }
      2 -> {
        val viewModel = receiver as SessionSetupViewModel
        // Tears down exercise feedback in sequence: sensor listener, executor task, guidance and
        // auto-pause jobs, framing box, uploader, then the framing and feedback listeners, and
        // finally the step-back and placement jobs.
        viewModel.accelerometer.unregisterListener(viewModel)
        val manager = viewModel.exerciseManager
        manager.environment.executor.execute(ContextualizedTask(manager, 2))
        viewModel.guidanceJob?.cancel()
        viewModel.autoPauseJob?.cancel()
        val state = viewModel.state
        // Assigning a copied state, rather than editing fields, publishes a new value to whoever
        // observes the holder.
        state.value = (state.value as SessionSetupUiState).copy(framingBoxState = FramingBoxState.HIDE_BOX)
        viewModel.dataUploader.stop()
        viewModel.logger.debug("stopExerciseFeedback")
        val exerciseManager1 = viewModel.exerciseManager
        val framingListener = viewModel.framingListenerAdapter
        val stateMachine = exerciseManager1.stateMachine
        // With no state machine there is nothing to detach the framing listener from; the contains
        // check leaves the list untouched when the listener was never added.
        if (stateMachine != null) {
          val execution = stateMachine.execution
          val listeners = execution.listeners
          if (listeners.contains(framingListener)) {
            listeners.remove(framingListener)
          }
        }
        val exerciseManager2 = viewModel.exerciseManager
        val feedbackManager = viewModel.feedbackManager
        // Removing the feedback manager's entry returns the adapter registered for it, or null
        // when none was; only a found adapter is detached from the execution listeners.
        val adapter = exerciseManager2.adapters.remove(feedbackManager)
        if (adapter != null) {
          val stateMachine2 = exerciseManager2.stateMachine
          if (stateMachine2 != null) {
            val execution2 = stateMachine2.execution
            val listeners2 = execution2.listeners
            if (listeners2.contains(adapter)) {
              listeners2.remove(adapter)
            }
          }
        }
        // The feedback manager is stopped whether or not an adapter was found.
        feedbackManager.stop()
        viewModel.stepBackJob?.cancel()
        viewModel.placementJob?.cancel()
      }
      3 -> {
        val viewModel = receiver as CysaRexViewModel
        viewModel.onFinishActivity()
      }
      4 -> {
        val viewModel = receiver as SetupViewModel
        val analytics = viewModel.onboardingEvents
        val currentState = (viewModel.state.value as SetupUiState).setupState
        // Only the calendar, notifications and other-wearables steps log a skip event; every other
        // setup state logs nothing, and navigateToNextState runs in all cases.
        when (currentState) {
          SetupState.CALENDAR -> {
            analytics.trackCalendarSetupStep("skipped", null)
          }
          SetupState.NOTIFICATIONS -> {
             analytics.trackNotificationSetupStep("skipped", "denied")
          }
          SetupState.WEARABLE_OTHERS -> {
             analytics.trackSyncHealthDataStep("skipped", null)
          }
          else -> {}
        }
        viewModel.navigateToNextState()
      }
      5 -> {
        val viewModel = receiver as LorraLiaTutorialViewModel
        // A null tracker is skipped; resources are released before the back press is handled.
        viewModel.bloomSessionTracker?.cancel()
        viewModel.releaseResources()
        viewModel.onBackPressed()
      }
      6 -> {
        val viewModel = receiver as TimerSessionViewModel
        val state = viewModel.state
        val currentDetails = viewModel.fenriTixDetails
        val updatedDetails = currentDetails.copy(isTimerSessionOnGoing = true)
        viewModel.fenriTixDetails = updatedDetails
        if (updatedDetails.isTimerSessionOnGoing) {
          val activityDetails = updatedDetails.activityDetails
          val sessionUuid = updatedDetails.sessionUuid
          viewModel.fenriTixEvents.resumeActivity(
            activityDetails.activityUuid,
            sessionUuid,
            activityDetails.preview?.type?.value.orEmpty(),
            activityDetails.trackingData,
            viewModel.wearableConnectionManager.getConnectionState().isActiveConnection()
          )
        }
        // Playback resumes only when the session has an audio option selected.
        if ((state.value as TimerSessionUiState).audioOption != null) {
          viewModel.audioPlayer.player.play(false)
        }
        val timerManager = viewModel.timerManager
        val sessionName = (state.value as TimerSessionUiState).sessionName
        val activityUUID = viewModel.fenriTixDetails.activityDetails.activityUuid
        val targetDurationMillis = (state.value as TimerSessionUiState).sessionObjectiveInMillis
        val settings = viewModel.getSessionSettings()
        // Missing settings count as false, so no permission requirement is sent then.
        val requirePermissions = settings?.hasHeartRateOrIntensity().orFalse()
        val extras = Bundle()
        val connectedState = timerManager.serviceHolder.connectedState.service
        // Bind the timer service only when it is not connected yet.
        if (connectedState.value == null) {
          val context = timerManager.context
          context.bindService(Intent(context, TimerService::class.java)
              , timerManager.serviceHolder
              , 1
          )
        }
        // The start command carries an empty Bundle and a null last argument.
        val startJob = StartServiceJob(sessionName, activityUUID, targetDurationMillis, requirePermissions, extras, null)
        // Sending the start command and saving session details run as separate coroutines in
        // different scopes, so invoke returns before either finishes and no order between them is
        // enforced.
        timerManager.scope.launch { timerManager.sendCommand(startJob) }
        viewModel.viewModelScope.launch { viewModel.saveSessionDetails() }
      }
      7 -> {
        val viewModel = receiver as MonaLisaChatViewModel
        viewModel.openChat()
      }
      8 -> {
        // The sign_up click is always tracked first. Then one case applies: a first launch only
        // shows the post-passwordless view; otherwise, with Google integration shown, the login
        // type switches to SIGN_UP; otherwise email sign-up continues.
        val viewModel = receiver as LoginViewModel
        val analytics = viewModel.loginEvents
        analytics.trackButtonClick("sign_up", "entry_screen")
        val holder = viewModel.state
        if (viewModel.isFirstLaunch) {
          holder.value = (holder.value as LoginUiState).copy(isVisibleAfterPasswordlessFinished = true)
        } else if ((viewModel.state.value as LoginUiState).showGoogleIntegration) {
          holder.value = (holder.value as LoginUiState).copy(loginType = LoginType.SIGN_UP)
        } else {
          viewModel.onContinueWithEmail()
        }
      }
      9 -> {
        val viewModel = receiver as SolbeLiaViewModel
        // chooseCurrentPt runs in the view model's scope, so invoke returns before it completes.
        viewModel.viewModelScope.launch { viewModel.chooseCurrentPt() }
      }
      else -> {
        // Any other index, such as 10 or -1, lands here.
        val viewModel = receiver as NpsViewModel
        viewModel.updateState(StateUpdateLambda(7))
      }
    }
  }
}
