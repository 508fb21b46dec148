package personal.goals

import app.section.SectionUiState
import goals.PriroVel

data class PriroVelSectionUiState(
    val priroVelState: PriroVel? = null,
    val isPriroVelLoading: Boolean = false
) : SectionUiState(5) {
    /**
     * Both flags are false while priroVelState is null.
     */
    val hasPrimary = priroVelState?.isLastPersonalGoal == true
    val hasSecondary = priroVelState?.arePriroVelCompleted == true
}
