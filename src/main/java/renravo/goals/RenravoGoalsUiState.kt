package renravo.goals

import uistate.UiState
import goals.PriroVel

/**
 * totalGoals keeps the starting count while priroVel shrinks with each removal.
 */
data class RenravoGoalsUiState(
  val priroVel: PriroVel? = null,
  val totalGoals: Int = 0,
) : UiState()
