package renravo.goals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.decodeNavArgument
import app.json.fromJson
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.navigation12.BaseStateViewModel
import goals.PersonalGoal
import goals.PriroVel
import goals.repository.GoalsRepository
import brinofen.GoalAnalytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import renravo.navigation.RenravoDestination
import app.renravo.navigation.RenravoGoalsRoute

class RenravoGoalsViewModel(
  val appSharedPreferences: AppSharedPreferences,
  val goalsRepository: GoalsRepository,
  val priroVelEvents: GoalAnalytics,
  savedStateHandle: SavedStateHandle
) : BaseStateViewModel<RenravoGoalsUiState>() {

  private val actionChannel = Channel<List<String>>()

  val actions: Flow<List<String>> = actionChannel.receiveAsFlow()

  /**
   * Stays true once any goal is achieved, so a later not-achieved removal still triggers the
   * broadcast.
   */
  var goalAchieved = false

  init {
    val route: RenravoGoalsRoute = savedStateHandle.toRoute()
    val priroVel = fromJson(PriroVel::class.java, decodeNavArgument(route.priroVel))
    updateState { RenravoGoalsUiState(priroVel, priroVel.goals.size) }
  }

  override val uiState get() = RenravoGoalsUiState()

  fun setGoalAsAchieved(personalGoal: PersonalGoal) {
    priroVelEvents.trackGoalsToggled(personalGoal.id, "mark_achieved")
    goalAchieved = true
    // The repository write runs on its own, so the card is removed without waiting for it.
    viewModelScope.launch(block = SetGoalAchievedEffect(this, personalGoal))
    removeGoal(personalGoal.id)
  }

  fun setGoalAsNotAchieved(personalGoalId: String) {
    priroVelEvents.trackGoalsToggled(personalGoalId, "mark_not_achieved")
    removeGoal(personalGoalId)
  }

  fun removeGoal(personalGoalId: String) {
    // A null goal list counts as empty, so it also leads straight to navigation.
    val priroVel = state.value.priroVel?.goals ?: emptyList()
    val updatedGoals = priroVel.filterNot { it.id == personalGoalId }
    updateState { copy(priroVel = this.priroVel?.copy(goals = updatedGoals)) }

    // Emptying the list ends the screen: Done when a deep-link region is stored, otherwise
    // Default.
    if (updatedGoals.isEmpty()) {
      sendBroadCastIfNeeded()
      if (appSharedPreferences.deepLinkRegion.isNotBlank()) {
        navigateTo(RenravoDestination.Done)
      } else {
        navigateTo(RenravoDestination.Default)
      }
    }
  }

  private fun sendBroadCastIfNeeded() {
    if (goalAchieved) {
      // send suspends until a collector takes the action, so it runs in its own coroutine.
      viewModelScope.launch { actionChannel.send(listOf("updatePriroVelIntentAction")) }
    }
  }
}
