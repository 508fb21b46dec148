/*
 * Drives the sheet shown when the new PIN and its confirmation differ. Its state is the single
 * PinCodesNotMatchUiState object, and its one exit follows back_action.
 */
package com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch

import com.talratix.guarda.R
import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection.NavigateToFragmentDirection
import pinsnotmatchstate.PinCodesNotMatchUiState
import uistate.UiState
import base.BaseViewModel

internal class PinCodesNotMatchViewModel : BaseViewModel<UiState>() {

    /**
     * Built once and reused on each navigateUp call.
     */
    val pinCodesNotMatchDeeplink =
        NavigateToFragmentDirection(
            ActionOnlyNavDirections(R.id.back_action)
        )

    override fun initialState(): UiState = PinCodesNotMatchUiState

    /** The sheet's button leaves through back_action, back to the PIN definition. */
    fun navigateUp() = navigateTo(pinCodesNotMatchDeeplink)
}
