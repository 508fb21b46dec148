/*
 * Returns a copy of the given state with showDialogE set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagE(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(showDialogE = value)
}
