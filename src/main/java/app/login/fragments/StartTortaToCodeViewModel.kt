package app.login.fragments

import androidx.lifecycle.SavedStateHandle
import app.login.navigation.getPinCodeCameFrom
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import biometrics.PinAndBiometricsEvents

class StartTortaToCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val dispatcher: sK.h_2,
    private val pinAndBiometricsEvents: PinAndBiometricsEvents,
) : BaseStateViewModel<StartTortaToCodeUiState>() {

    /**
     * Overwrites the state from initialState() with the origin read from savedStateHandle.
     */
    init {
        val state = mutableUiState
        val cameFrom = savedStateHandle.getPinCodeCameFrom()
        state.value = StartTortaToCodeUiState(cameFrom)
    }

    /**
     * Falls back to an UNKNOWN origin; init replaces it.
     */
    override val uiState: StartTortaToCodeUiState get() = StartTortaToCodeUiState()
}
