/*
 * Returns a copy of the given state with showDialogC set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagC(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(showDialogC = value)
}
