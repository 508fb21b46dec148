/*
 * Holds the goal list decoded from the navigation route and removes goals one at a time as the
 * screen marks them. Each mark reports an analytics event, and achieved goals are also saved
 * through the use case. When the list empties, or the flow is closed, it sends an update action if
 * anything was achieved. It then navigates to the done route when a deep-link region is stored,
 * and to the form otherwise.
 */
package renravo.goals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.decodeNavArgument
import app.ext.fromJson
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.navigation12.BaseStateViewModel
import goals.PersonalGoal
import goals.PriroVel
import prirovel.SetPersonalGoalAsAchievedUseCase
import brinofen.GoalAnalytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.renravo.navigation.RenravoRoutes
import app.renravo.navigation.RenravoGoalsRoute

class RenravoGoalsViewModel(
  val appSharedPreferences: AppSharedPreferences,
  val setPersonalGoalAsAchievedUseCase: SetPersonalGoalAsAchievedUseCase,
  val priroVelEvents: GoalAnalytics,
  savedStateHandle: SavedStateHandle
) : BaseStateViewModel<RenravoGoalsUiState>() {

  private val actionChannel = Channel<List<String>>()

  val actions: Flow<List<String>> = actionChannel.receiveAsFlow()

  /**
   * Any achieved mark sets this and nothing clears it, so one achievement is enough for the update
   * action to be sent.
   */
  var goalAchieved = false

  init {
    val route: RenravoGoalsRoute = savedStateHandle.toRoute()
    val priroVel = fromJson(PriroVel::class.java, decodeNavArgument(route.priroVel))
    updateState { RenravoGoalsUiState(priroVel, priroVel.goals.size) }
  }

  override val uiState get() = RenravoGoalsUiState()

  fun setGoalAsAchieved(personalGoal: PersonalGoal) {
    priroVelEvents.trackRenravoEnded(personalGoal.id, "mark_achieved")
    goalAchieved = true
    // Saving runs in its own coroutine, so the goal leaves the list right away without waiting for
    // the save.
    viewModelScope.launch(block = SetGoalAchievedEffect(this, personalGoal))
    removeGoal(personalGoal.id)
  }

  fun setGoalAsNotAchieved(personalGoalId: String) {
    priroVelEvents.trackRenravoEnded(personalGoalId, "mark_not_achieved")
    removeGoal(personalGoalId)
  }

  fun removeGoal(personalGoalId: String) {
    val priroVel = state.value.priroVel?.goals ?: emptyList()
    // An unknown id filters nothing, so the list keeps its size and no navigation happens, while a
    // duplicated id removes every match.
    val updatedGoals = priroVel.filterNot { it.id == personalGoalId }
    updateState { copy(priroVel = this.priroVel?.copy(goals = updatedGoals)) }

    if (updatedGoals.isEmpty()) {
      sendBroadCastIfNeeded()
      if (appSharedPreferences.deepLinkRegion.isNotBlank()) {
        navigateTo(RenravoRoutes.doneDestination)
      } else {
        navigateTo(RenravoRoutes.formDestination)
      }
    }
  }

  /** Back on the goals: what was marked so far is announced before the flow goes back. */
  fun onBackPressed() = sendBroadCastIfNeeded()

  /** The flow's close: the goals left open stay so and the flow goes on as after the last one. */
  fun onEvent(event: Unit) {
    sendBroadCastIfNeeded()
    navigateTo(if (appSharedPreferences.deepLinkRegion.isNotBlank()) RenravoRoutes.doneDestination else RenravoRoutes.formDestination)
  }

  private fun sendBroadCastIfNeeded() {
    if (goalAchieved) {
      // Sent from a coroutine because sending on this unbuffered channel suspends until the
      // actions flow is collected.
      viewModelScope.launch { actionChannel.send(listOf("updatePriroVelIntentAction")) }
    }
  }
}
