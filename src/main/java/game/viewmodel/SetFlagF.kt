package game.viewmodel

import app.game.model.GameUiState

/**
 * Sets isSoundEnabled to value in a copy of the given state.
 */
internal class SetFlagF(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(isSoundEnabled = value)
}
