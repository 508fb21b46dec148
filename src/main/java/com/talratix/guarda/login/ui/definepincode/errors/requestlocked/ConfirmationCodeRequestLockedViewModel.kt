/*
 * Handles back on the request-locked screen by first cancelling the timer, if one is set, and then
 * sending a back action built once per view model.
 */
package com.talratix.guarda.login.ui.definepincode.errors.requestlocked

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.R
import base.BaseViewModel
import navaction.NavigationAction
import navigation.AcademyNavigation

class ConfirmationCodeRequestLockedViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val backEvent =
        AcademyNavigation.SeriesDestination(NavigationAction(R.id.back_action))

    override fun onBack() {
        timer?.cancel()
        send(backEvent)
    }
}
