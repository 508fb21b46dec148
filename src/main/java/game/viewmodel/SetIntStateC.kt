package game.viewmodel

import app.game.model.GameUiState

/**
 * Sets currentExerciseHitTargets to value in a copy of the given state.
 */
internal class SetIntStateC(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(currentExerciseHitTargets = value)
}
