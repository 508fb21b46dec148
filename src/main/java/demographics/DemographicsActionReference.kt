/*
 * Handles a two-argument callback with one of three branches chosen by kind: kind 0 applies a
 * demographics answer to the view model's state, kind 1 starts a login attempt, and any other kind
 * reports an academy short click and opens that topic. The receiver must be the view model that
 * the chosen branch casts to, and both arguments must have that branch's types, or the casts throw
 * ClassCastException.
 */
package demographics

import academy.topics.AcademyAllTopicsViewModel
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import formfield.FormAnswer
import kotlinx.coroutines.launch
import login.LoginCoroutine
import login.ui.LoginUiState
import login.ui.LoginViewModel
import fennora.StateUpdateFunction
import academy3.TopicSelection

class DemographicsActionReference(
  private val receiver: Any,
  val kind: Int,
) : Function2<Any?, Any?, Unit> {

  // kind picks which of the merged function references runs
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val ids = p1 as DemographicsQuestionsIds
        val source = p2 as FormAnswer
        val viewModel = this.receiver as DemographicsViewModel
        val state = viewModel.state.value
        val info = (state as DemographicsUiState).demographicsInfo

        // Answers that arrive before demographicsInfo is loaded are ignored.
        if (info != null) {
          viewModel.updateState(StateUpdateFunction(ids, info, source, viewModel, 2))
        }
      }
      1 -> {
        val storedPassword = p1 as String
        val password = p2 as String
        val viewModel = this.receiver as LoginViewModel
        val stateHolder = viewModel.state
        viewModel.loginEvents.track("login", "login_bottom_sheet")

        // Both fields blank: flag the error instead of logging in
        if (storedPassword.isBlank() && password.isBlank()) {
          val value = stateHolder.value
          val value1 = stateHolder.value.value as LoginUiState
          value.value = value1.copy(isValidPasswordError = true)
        } else {
          val value = stateHolder.value
          val value1 = stateHolder.value.value as LoginUiState
          // The loading flag and both entered values are written to state before LoginCoroutine is
          // launched in viewModelScope.
          value.value = value1.copy(isLoading = true, storedPassword = storedPassword, password = password)
          viewModel.viewModelScope.launch(block = LoginCoroutine(viewModel, null))
        }
      }
      else -> {
        // The short id may arrive as any Number and is narrowed to Int, while topicId may be null.
        val shortId = (p1 as Number).toInt()
        val topicId = p2 as Int?
        val viewModel = this.receiver as AcademyAllTopicsViewModel
        val academyEvents = viewModel.academyEvents
        academyEvents.sendCardEvent("Academy", shortId, -1, topicId = topicId, eventName = "MA_academy_short_click")
        viewModel.openTopic(TopicSelection.Shorts, shortId, topicId)
      }
    }
  }
}
