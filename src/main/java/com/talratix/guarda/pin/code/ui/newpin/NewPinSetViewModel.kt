/*
 * Holds the origin action and destination for the new-PIN screen, copied from saved state at
 * construction, and exposes the QR code authentication destination as its one prebuilt exit.
 */
package com.talratix.guarda.pin.code.ui.newpin

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.R
import navigation.Navigation.Destination
import newpinstate.NewPinSetUiState
import app.preferences2.MemberPreferences as AppSharedPreferences
import savedstate.pinCodeCameFromAction
import savedstate.pinCodeCameFromDestination
import uistate.UiState
import base.BaseViewModel

internal class NewPinSetViewModel(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: AppSharedPreferences
) : BaseViewModel<UiState>() {

    val qrCodeAuthDeeplink =
        Destination(
            R.string.nav_deeplink_qr_code_authentication
        )

    init {
        // Copying the current state changes only the two origin fields and keeps every other
        // default of NewPinSetUiState.
        setState(
            (state.value as NewPinSetUiState).copy(
                pinCodeCameFromAction = savedStateHandle.pinCodeCameFromAction,
                pinCodeCameFromDestination = savedStateHandle.pinCodeCameFromDestination
            )
        )
    }

    override fun initialState(): UiState = NewPinSetUiState()
}
