/*
 * Returns a copy of the given state with showDialogA set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagA(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(showDialogA = value)
}
