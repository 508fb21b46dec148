package lorralia.positioning

import app.ui.state.BaseUiState
import ui.positioning.PositioningInstructionItem

/**
 * By default the checkbox is unchecked and there are no instructions until items are supplied.
 */
data class LorraLiaPositioningInstructionsUiState(
    val isCheckBoxChecked: Boolean = false,
    val positionInstructionItems: List<PositioningInstructionItem> = emptyList()
) : BaseUiState(5)
