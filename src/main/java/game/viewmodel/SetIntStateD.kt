/*
 * Returns a copy of the given state with stateC set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetIntStateD(
    private val value: Int
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(stateC = value)
}
