/*
 * Reads a confirmation code from the saved navigation arguments and starts validating it as soon
 * as the view model is built. It exposes two fixed destinations, one to the validate screen and
 * one for the invalid action, and starts in the shared confirmation code UI state.
 */
package com.talratix.guarda.login.ui.definepincode.validateconfirmationcode

import actions.ActionDirections
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import confirmation.ConfirmationCodeUiState
import destinations.DestinationDirections
import kotlinx.coroutines.launch
import navigation.AcademyNavigation.SeriesDestination
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState
import validation.ConfirmationCodeValidator
import base.BaseViewModel

class ValidateConfirmationCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val validateOnStart: ConfirmationCodeValidator,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {

    private var confirmationCode: String = ""

    init {
        // A missing argument becomes an empty string, and that empty code is still passed to the
        // validator.
        val code = savedStateHandle.get<String>("confirmationCode") ?: ""
        confirmationCode = code
        // Because this runs in init, validation starts once per view model instance, not once per
        // view creation.
        viewModelScope.launch {
            validateOnStart(code)
        }
    }

    val validateDestination =
        SeriesDestination(DestinationDirections(R.id.validate_confirmation_code_dest))

    val invalidAction =
        SeriesDestination(ActionDirections(R.id.invalid_action))

    /**
     * The state is a single shared object, so every instance starts in the same state.
     */
    override fun initialState(): UiState = ConfirmationCodeUiState
}
