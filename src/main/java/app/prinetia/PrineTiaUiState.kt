/*
 * Screen state holding a checkbox flag, unchecked by default, and instructions, empty by default.
 */
package app.prinetia

import uistate.UiState

data class PrineTiaUiState(
    val isPrineTiaCheckBoxChecked: Boolean = false,
    val prineTiaInstructions: List<PrineTiaInstructions> = emptyList()
) : UiState()
