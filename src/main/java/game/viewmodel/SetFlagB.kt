/*
 * Returns a copy of the given state with showDialogB set to value.
 */
package game.viewmodel

import app.game.model.GameUiState

internal class SetFlagB(
    private val value: Boolean
) : (GameUiState) -> Any? {
    override fun invoke(it: GameUiState) = it.copy(showDialogB = value)
}
