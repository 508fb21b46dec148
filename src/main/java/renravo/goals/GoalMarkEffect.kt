/*
 * Runs as the screen's launched effect: once the flag in the shared pair is set, it waits half a
 * second, then marks the first listed goal by the sign of the second value.
 */
package renravo.goals

import androidx.compose.runtime.MutableState
import goals.PersonalGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** A positive second value marks the first goal as achieved, a negative one as not achieved. */
internal class GoalMarkEffect(
  val state: MutableState<Pair<Boolean, Int>>,
  val viewModel: RenravoGoalsViewModel,
  val goals: List<PersonalGoal>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    if (state.value.first) {
      delay(500)
      when {
        state.value.second > 0 -> {
          val personalGoal = goals.first()
          viewModel.setGoalAsAchieved(personalGoal)
        }
        state.value.second < 0 -> {
          val personalGoalId = goals.first().id
          viewModel.setGoalAsNotAchieved(personalGoalId)
        }
      }
      // Clearing the flag, with a neutral direction, makes later runs do nothing until a button
      // sets it again.
      state.value = Pair(false, 1)
    }
  }
}
