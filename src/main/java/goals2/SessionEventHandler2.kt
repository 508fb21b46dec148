package goals2

import personal.goals.PriroVelViewModel
import goals.PersonalGoal

/**
 * kind selects the behaviour. 0 toggles a personal goal; the tag click (1) and the game target (any other
 * value) that R8 merged here stand in SessionEventHandler2OtherJobs. p1 and receiver must match kind, or the
 * casts throw ClassCastException.
 */
class SessionEventHandler2(
    private val receiver: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val goal = p1 as PersonalGoal
                val viewModel = receiver as PriroVelViewModel
                val mutableUiState = viewModel.state
                // Any goal click clears the required-field error before the toggle.
                mutableUiState.value = mutableUiState.value.copy(isToShowRequiredFieldError = false)
                val priroVel = viewModel.state.value.priroVel
                // Matching uses equals, so every item equal to the clicked goal is flipped. With
                // no match, the list is unchanged.
                if (priroVel != null) {
                    // Toggle the achieved flag of the clicked goal
                    val goals = priroVel.goals.map { item ->
                        if (item == goal) goal.copy(isAchieved = !goal.isAchieved) else item
                    }
                    val current = viewModel.state.value.priroVel
                    val updated = if (current != null) current.copy(goals = goals) else null
                    mutableUiState.value = mutableUiState.value.copy(priroVel = updated)
                }
            }
        }
    }
}
