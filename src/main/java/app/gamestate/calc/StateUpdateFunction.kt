/*
 * Switches on `kind` between unrelated jobs. `payload` carries the branch's helper or data, and
 * `input` is the thing acted on, with both cast unchecked. The branches build a metric, react to
 * form validation, copy UI state, record a journey flag, send tracking events and read an exercise
 * value under a lock. Only some return a new value; others work through side effects and return
 * Unit.
 */
package app.gamestate.calc

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.form.validation.formChanged
import app.form.validation.validateForm
import app.game.model.GameUiState
import app.home.data.HomeDataInfo
import app.motion.handlers.MotionDispatcherBridge
import app.motion.log.MotionLogMessage
import app.motion.queries.MotionQuery
import app.navigation18.NavDirection
import app.onboarding.form.HealthInsuranceForm
import app.sections.ReviewJourney
import app.sections.ReviewJourneyResponse
import app.session.event.SessionEventWindow
import app.study.StudyUtils
import chat.ui.ChatMessage
import chat.ui.ChatUiState
import com.talratix.guarda.game.ui.game.model.LokiHeaderMessage
import editprofile.EditProfileViewModel
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch
import linearequation.percentile
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.log.Logger

public class StateUpdateFunction(public val payload: Any?, public val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    return when (kind) {
      0 -> {
        // Same median as in MedianMetricFunction, but over temperature after the last event.
        val name = payload as String
        val context = input as SessionEventWindow
        Metric(
          name = name,
          version = "v1",
          rawFloatValue = context.eventsAfterLast
            .map { it.temperature }
            .percentile(0.50)
        )
      }
      1 -> {
        val vm = payload as EditProfileViewModel
        val textFieldsForm = input as HealthInsuranceForm
        // There are three outcomes. An invalid form disables save and shows field errors. A valid
        // but unchanged form goes back without saving. A valid, changed form enables save, keeps
        // the screen open and starts the save.
        textFieldsForm.validateForm().also { validationResult ->
          if (!validationResult.isValid) {
            vm.state.value = vm.state.value.copy(
              isSaveProfileButtonEnabled = false,
            )
            vm.fillHealthInsuranceFormErrors(textFieldsForm)
          } else if (!formChanged(vm.viewFieldsForm, textFieldsForm)) {
            vm.navigateTo(NavDirection.PreviousActivity)
          } else if (formChanged(vm.viewFieldsForm, textFieldsForm)) {
            vm.state.value = vm.state.value.copy(
              isSaveProfileButtonEnabled = true,
              shouldCloseScreen = false,
            )
            // The save runs in a coroutine, so invoke returns before it finishes.
            vm.viewModelScope.launch {
              vm.saveHealthInsuranceForm(textFieldsForm)
            }
          }
        }
        Unit
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val response = payload as List<ChatMessage>
        val state = input as ChatUiState
        // Only the message list is replaced; the rest of the state is kept.
        state.copy(
          llmChatMessages = response,
        )
      }
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val fetchingJourneyDetails = payload as MutableList<HomeDataInfo>
        val response = input as ReviewJourneyResponse
        // This appends to the caller's list as a side effect, and the mapped ReviewJourney is what
        // gets returned.
        fetchingJourneyDetails.add(
          HomeDataInfo(
            key = "review_journey",
            displayPriority = 0,
            value = response.isUnlocked(),
          ),
        )
        ReviewJourney(
          unit = response.unit,
          title = response.title,
        )
      }
      4 -> {
        val context = payload as Context
        @Suppress("UNCHECKED_CAST")
        val broadcastList = input as List<String>
        // Events are sent in list order, and an empty list sends nothing.
        broadcastList.forEach { broadcast ->
          StudyUtils.sendStudyTrackingEvent(context, broadcast)
        }
        Unit
      }
      5 -> {
        val dispatcherMapping = payload as MotionDispatcherBridge
        // The cast only checks the query type, since no field of it is used.
        input as MotionQuery.GetRepetitionOrientationSideQuery
        // The manager and its state machine are checked and read while holding the bridge's lock.
        dispatcherMapping.lock.withLock {
          val exerciseManager = dispatcherMapping.exerciseManager
          // There are three results: null when no manager is set, an empty string when the state
          // machine is missing, and otherwise the current exercise's side.
          if (exerciseManager != null) {
            val stateMachine = exerciseManager.stateMachine
            if (stateMachine == null) {
              Logger.instance.warnLazy(ExerciseManager.TAG, MotionLogMessage(1))
              ""
            } else {
              stateMachine.state.exercise.repetitionOrientationSide()
            }
          } else {
            Logger.instance.warn(
              "MotionDispatcherBridge",
              "GetRepetitionOrientationSideQuery: exerciseManager not initialized",
            )
            null
          }
        }
      }
      else -> {
        val resource = payload as LokiHeaderMessage
        val state = input as GameUiState
        // Only the header dialog message changes, set to the resource's name.
        state.copy(
          lokiHeaderDialogMessage = resource.resourceName,
        )
      }
    }
  }
}
