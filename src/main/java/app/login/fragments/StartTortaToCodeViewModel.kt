/*
 * Reads the PIN code origin from the saved navigation state when constructed and publishes it in
 * state. The uiState getter builds a new default state with UNKNOWN on every read, independent of
 * the value written in init.
 */
package app.login.fragments

import androidx.lifecycle.SavedStateHandle
import app.login.navigation.getPinCodeCameFrom
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import events.PinAndBiometricsEvents
import navigation.HomeNavDirectionProvider

class StartTortaToCodeViewModel(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    val dispatcher: HomeNavDirectionProvider,
    val pinAndBiometricsEvents: PinAndBiometricsEvents,
) : BaseStateViewModel<StartTortaToCodeUiState>() {

    /**
     * Runs during construction, so state already holds the saved origin before any observer can
     * read it.
     */
    init {
        val state = this.state
        val cameFrom = savedStateHandle.getPinCodeCameFrom()
        state.value = StartTortaToCodeUiState(cameFrom)
    }

    override val uiState: StartTortaToCodeUiState get() = StartTortaToCodeUiState()
}
