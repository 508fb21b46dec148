/*
 * Returns a copy of the given state with magnitudeState set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetIntState(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(magnitudeState = value)
}
