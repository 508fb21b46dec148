/*
 * Turns the "isToShowBackButton" navigation argument into the screen state and keeps the back
 * destination that the fragment sends on a subtitle tap.
 */
package com.talratix.guarda.login.ui.membercard.errors.invalidcard

import androidx.lifecycle.SavedStateHandle
import cardinvalid.MemberCardInvalidState
import com.talratix.guarda.R
import directions.ActionDirections
import navigation.AcademyNavigation
import uistate.UiState
import base.BaseViewModel

class MemberCardInvalidViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState>() {
    val backAction = AcademyNavigation.SeriesDestination(ActionDirections(R.id.back_action))

    init {
        // A missing or null argument becomes false, so the back link stays hidden by default.
        val isToShowBackButton = savedStateHandle.get<Boolean>("isToShowBackButton") ?: false
        setState(MemberCardInvalidState(isToShowBackButton))
    }

    /**
     * The init block replaces this placeholder right away with the argument value.
     */
    override fun initialState(): UiState {
        return MemberCardInvalidState(false)
    }
}
