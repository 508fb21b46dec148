package personal.goals

import goals.PersonalGoal
import kotlinx.coroutines.CoroutineScope

/**
 * The personal goals' save as ClickActionDispatcher launches it: the goals marked achieved are sent
 * (goalsToSave), and the whole list (goals) is shown once the save succeeds.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SavePriroVelJob(
    viewModel: PriroVelViewModel,
    goalsToSave: List<PersonalGoal>,
    goals: List<PersonalGoal>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.savePriroVel(ArrayList(goalsToSave), goals) }
