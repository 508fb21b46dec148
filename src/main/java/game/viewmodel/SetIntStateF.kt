package game.viewmodel

import app.game.model.GameUiState

/**
 * Sets stateB to value in a copy of the given state.
 */
internal class SetIntStateF(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(stateB = value)
}
