/*
 * Saves one goal as achieved by passing an achieved copy of it, as a one-item list, to the view
 * model's use case.
 */
package renravo.goals

import goals.PersonalGoal
import kotlinx.coroutines.CoroutineScope

internal class SetGoalAchievedEffect(
  val viewModel: RenravoGoalsViewModel,
  val goal: PersonalGoal
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(coroutineScope: CoroutineScope) {
    val value = goal.copy(isAchieved = true)

    viewModel.setPersonalGoalAsAchievedUseCase.update(listOf(value))
  }
}
