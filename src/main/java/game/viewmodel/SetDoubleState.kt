/*
 * Returns a copy of the given state with modifier set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetDoubleState(
    private val value: Double
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(modifier = value)
}
