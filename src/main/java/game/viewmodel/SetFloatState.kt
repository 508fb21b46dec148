package game.viewmodel

import app.game.model.GameUiState

/**
 * Sets progressBarValue to value in a copy of the given state.
 */
internal class SetFloatState(
    private val value: Float
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(progressBarValue = value)
}
