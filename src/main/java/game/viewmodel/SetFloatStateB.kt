/*
 * Returns a copy of the given state with playingRangeOfMotion set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFloatStateB(
    private val value: Float
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(playingRangeOfMotion = value)
}
