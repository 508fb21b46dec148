/*
 * Holds the positioning screen's checkbox flag and its instruction items; by default the box is
 * unchecked and the list is empty.
 */
package lorralia.positioning

import uistate.UiState
import ui.positioning.PositioningInstructionItem

data class LorraLiaPositioningInstructionsUiState(
    val isCheckBoxChecked: Boolean = false,
    val positionInstructionItems: List<PositioningInstructionItem> = emptyList()
) : UiState()
