/*
 * Holds the contact support form's state and routes its actions. The origin read from saved state
 * decides whether the exit sheet is used and whether countries load at start. onSubmit either
 * finishes with result 1014 when the checked fields are all empty, or sets isSubmitting so submit
 * can send the form. Close and back share one path.
 */
package com.talratix.guarda.contact.support.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiDataSource
import app.goals.form.ContactSupportUiState
import app.goals.form.SubmitContactSupportEffect
import contact.support.logic.GetCountriesDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import events.ContactSupportEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.navigation12.BaseStateViewModel

@HiltViewModel
class ContactSupportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val contactSupportEvents: ContactSupportEvents,
    private val getCountriesDataUseCase: GetCountriesDataUseCase,
    val sessionManager: ApiDataSource,
) : BaseStateViewModel<ContactSupportUiState>() {

    // unknown or missing origin values fall back to PROFILE
    val origin =
        (savedStateHandle.get<String>("origin") ?: "").let { value ->
            Origin.entries.firstOrNull { it.value == value }
        } ?: Origin.PROFILE

    /**
     * Only a sign-up origin turns on the exit sheet and the initial countries load.
     */
    val isSignUp: Boolean = origin == Origin.SIGNUP

    init {
        updateState { copy(isToShowExitBottomSheet = isSignUp) }
        contactSupportEvents.analyticsTracker.trackEvent(
            "MA_contact_support_open",
            "Contact support",
            mapOf("origin" to origin.value)
        )
        // Loading is set before the launch, so the first state already shows it, and it is cleared
        // once getCountriesDataUseCase returns.
        if (isSignUp) {
            updateState { copy(isLoading = true) }
            viewModelScope.launch {
                getCountriesDataUseCase()
                updateState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Returns a new default state on every read. Current form values come from state, as onSubmit
     * reads them.
     */
    override val uiState: ContactSupportUiState get() = ContactSupportUiState()

    fun onSubmit() {
        val uiState = state.value
        val messageText = uiState.messageText
        val subjectText = uiState.subjectText
        // The chained and is true only if every listed field is empty. For example, an empty
        // subject with a filled message gives false, which sets isSubmitting.
        val isToValidateFields = if (uiState.showExtraFields) {
            uiState.firstNameText.isNullOrEmpty()
                .and(uiState.lastNameText.isNullOrEmpty())
                .and(uiState.emailText.isNullOrEmpty())
                .and(subjectText.isEmpty())
                .and(messageText.isEmpty())
        } else {
            subjectText.isEmpty()
                .and(messageText.isEmpty())
        }
        if (isToValidateFields) navigateTo(NavDirection.FinishActivityWithResultDirection(1014))
        else updateState { copy(isSubmitting = true) }
    }

    /** Sends the form (POST v1/support); see [SubmitContactSupportEffect]. */
    suspend fun submit() = SubmitContactSupportEffect(this).run()

    /** The bar's close: with the sign-up's exit sheet the member confirms first, else the screen closes. */
    fun onCloseClicked() {
        // isToShowExitBottomSheet was set from isSignUp in init, so only sign-up asks for
        // confirmation. Back takes this same path through onBackPressed.
        if (state.value.isToShowExitBottomSheet) updateState { copy(isExitSheetVisible = true) } else onCloseContactSupport()
    }

    fun onBackPressed() = onCloseClicked()

    fun onCloseContactSupport() = navigateTo(NavDirection.FinishActivity)

    fun hideExitBottomSheet() = updateState { copy(isExitSheetVisible = false) }

    fun onToastDismissed() = updateState { copy(showToast = false) }
}
