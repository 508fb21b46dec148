package wearable.utils

import uistate.UiState

/**
 * A UiState with no state of its own; the slot is the class id R8 gave the merged UiState base.
 */
class FixedSlotState(slot: Int) : UiState()
