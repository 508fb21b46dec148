/*
 * Holds the four-digit entry state for the confirmation step and turns it into a navigation
 * destination. The init block fills the masked phone number and email from saved-state arguments,
 * falling back to empty strings when they are absent. confirmationCode() joins the current digits
 * into a ConfirmationCodeAction destination.
 */
package com.talratix.guarda.login.ui.definepincode.insertconfirmationcode

import actions.ActionId
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import confirmationcode.ConfirmationCodeAction
import confirmationcode.InsertConfirmationCodeState
import navigation.AcademyNavigation
import repository.Repository
import uistate.UiState

class InsertConfirmationCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : BaseViewModel<UiState>() {

    val backAction = AcademyNavigation.SeriesDestination(ActionId(R.id.back_action))

    /**
     * Internal so the fragment and extractSmsCode can set it: it is reset to false on resume and
     * set to true before an SMS-driven submit.
     */
    internal var isSubmitting = false

    override fun initialState(): UiState = InsertConfirmationCodeState()

    init {
        val maskedPhoneNumber = savedStateHandle.get<String>("maskedPhoneNumber") ?: ""
        val maskedEmail = savedStateHandle.get<String>("maskedEmail") ?: ""
        setState(
            (state.value as InsertConfirmationCodeState).copy(
                maskedPhoneNumber = maskedPhoneNumber,
                maskedEmail = maskedEmail
            )
        )
    }

    fun confirmationCode(): AcademyNavigation.SeriesDestination {
        val currentState = state.value as InsertConfirmationCodeState
        val digit1 = currentState.digit1
        val digit2 = currentState.digit2
        val digit3 = currentState.digit3
        val digit4 = currentState.digit4

        // Empty digits are not padded: "1", "2", "", "4" give "124".
        val confirmationCode = "$digit1$digit2$digit3$digit4"

        return AcademyNavigation.SeriesDestination(ConfirmationCodeAction(confirmationCode))
    }
}
