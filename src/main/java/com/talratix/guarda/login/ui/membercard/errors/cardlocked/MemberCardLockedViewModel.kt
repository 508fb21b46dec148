/*
 * Reuses the shared card error behaviour and overrides only the back handling.
 */
package com.talratix.guarda.login.ui.membercard.errors.cardlocked

import actions.ActionDirections
import androidx.lifecycle.SavedStateHandle
import carderror.CardErrorViewModel
import com.talratix.guarda.R
import navigation.AcademyNavigation.SeriesDestination

class MemberCardLockedViewModel(
    savedStateHandle: SavedStateHandle,
) : CardErrorViewModel(savedStateHandle) {
    private val backAction = SeriesDestination(ActionDirections(R.id.back_action))

    /**
     * Back always follows back_action.
     */
    override fun onBack() = navigate(backAction)
}
