package pinsnotmatchstate

import uistate.UiState

/** The "PIN codes do not match" sheet shows fixed texts, so its state holds nothing. */
object PinCodesNotMatchUiState : UiState()
