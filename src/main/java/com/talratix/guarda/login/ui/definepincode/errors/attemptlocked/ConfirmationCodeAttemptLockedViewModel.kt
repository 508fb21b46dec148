/*
 * Builds one back-navigation event up front and sends it from onBack, so leaving this screen needs
 * no other cleanup.
 */
package com.talratix.guarda.login.ui.definepincode.errors.attemptlocked

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.R
import base.BaseViewModel
import navaction.NavigationAction
import navigation.AcademyNavigation

class ConfirmationCodeAttemptLockedViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val backEvent =
        AcademyNavigation.SeriesDestination(NavigationAction(R.id.back_action))

    override fun onBack() {
        send(backEvent)
    }
}
