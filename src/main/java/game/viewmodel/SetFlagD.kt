/*
 * Returns a copy of the given state with showDialogD set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagD(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(showDialogD = value)
}
