package com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch

import com.talratix.guarda.R
import directions.ActionDirections
import navigation.Navigation.SeriesDestination
import pinsnotmatchstate.PinCodesNotMatchUiState
import uistate.UiState
import base.BaseViewModel

internal class PinCodesNotMatchViewModel : BaseViewModel<UiState>() {

    val pinCodesNotMatchDeeplink =
        SeriesDestination(
            ActionDirections(R.id.back_action)
        )

    override fun initialState(): UiState = PinCodesNotMatchUiState
}
