/*
 * Returns a copy of the given state with rolledPastToleranceFlag set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagG(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(rolledPastToleranceFlag = value)
}
