/*
 * Returns a copy of the given state with levelState set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetIntStateB(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(levelState = value)
}
