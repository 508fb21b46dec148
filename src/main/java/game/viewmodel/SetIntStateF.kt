package game.viewmodel

import app.game.model.GameUiState

/**
 * Sets currentExerciseAchievedStars to value in a copy of the given state.
 */
internal class SetIntStateF(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(currentExerciseAchievedStars = value)
}
