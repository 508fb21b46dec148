/*
 * Returns a copy of the given state with stateD set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetIntStateE(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(stateD = value)
}
