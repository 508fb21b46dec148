/*
 * Backs the signup eligibility screen. It reads clientId, title and region from the saved
 * navigation arguments, seeds EligibilityState with them and the first-run flag, and blanks the
 * stored eligibility data. A coroutine in viewModelScope collects session events until the view
 * model is cleared, and it navigates to the feature review screen when a session expires. Small
 * setters copy the current state with one field changed. submitEligibility turns the chosen
 * options and the form schema into a SignupRequest for the signup use case.
 */
package com.talratix.guarda.sign.up.ui.eligibility

import android.content.Intent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.talratix.guarda.R
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import com.talratix.guarda.storage.sharedpreferences.AuthenticationType

import c9.isNullOrEmptyValue

import gd0.EligibilityState

import h1.setupLocale

import jk.Result

import ke0.SignupRequest

import kotlinx.coroutines.launch

import lm.AcademyNavigation.DeeplinkConfig
import lm.DeeplinkTarget

import od0.SignupNavigationHandler

import base.BaseViewModel
import uistate.UiState

import app.preferences2.MemberPreferences as AppSharedPreferences

import vl.SignupOption

import wg.RemoteFeatureToggle

import zg.AuthRepository

import bd0.SignupNavigator

import cd0.SignupNavigationEvents

import dd0.SignupUseCase

import gz.LoginEvents

import mf0.SettingsEvents

internal class EligibilityViewModel(
    private val authRepository: AuthRepository,
    private val signupRepository: SignupNavigator,
    private val signupUseCase: SignupUseCase,
    private val handleSignupNavigation: SignupNavigationHandler,
    private val signupEvents: SignupNavigationEvents,
    private val settingsEvents: SettingsEvents,
    private val loginEvents: LoginEvents,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState>() {

    /**
     * Each saved-state lookup falls back to an empty string when the argument is absent, so later
     * code never sees null here.
     */
    val clientId: String by lazy { savedStateHandle["clientId"] ?: "" }
    private val eligibilityTitle: String by lazy { savedStateHandle["eligibilityTitle"] ?: "" }
    private val region: String by lazy { savedStateHandle["region"] ?: "" }

    override fun initialState(): EligibilityState = EligibilityState()

    private val loginLink = DeeplinkConfig(
        schemeResId = R.string.deeplink_scheme,
        hostResId = R.string.deeplink_host_login,
        isReplace = true,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    /**
     * The query list is built during construction, so clientId and region are read from the saved
     * state as soon as the view model is created, not on first use.
     */
    private val languagePickerLink = DeeplinkConfig(
        schemeResId = R.string.deeplink_scheme,
        hostResId = R.string.deeplink_host_language_picker,
        query = listOf(clientId, region),
        target = DeeplinkTarget.LanguagePicker
    )

    init {
        // eligibilityTitle is first read here, so the initial state carries every navigation
        // argument from the start.
        setState(state.value.copy(clientId = clientId, eligibilityTitle = eligibilityTitle, isFirstRun = appSharedPreferences.isFirstRun))
        // Reset the stored eligibility values
        appSharedPreferences.eligibilityData = ""
        appSharedPreferences.eligibilityExtraData = ""

        viewModelScope.launch {
            signupEvents.sessionEvents.collect { session ->
                when (session) {
                    is SessionManagerEvents.SessionExpired -> {
                        // This local clientId shadows the property and is set only when the error
                        // model is an ErrorSession; any other error leaves it null.
                        val clientId = (session.errorModel as? ErrorModel.ErrorSession)?.data?.clientId

                        // Only SessionExpired leads to navigation, and it goes through the
                        // handler; every other session event is ignored.
                        handleSignupNavigation.navigate(
                            EligibilityFragmentDirections.actionEligibilityFragmentToFeatureReviewFragment(
                                authError = session.errorModel as ErrorModel,
                                clientId = clientId,
                                email = session.email,
                                authenticationType = session.authenticationType
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    fun setLoading(isLoading: Boolean) = setState(state.value.copy(isLoading = isLoading))

    fun clearError() = setState(state.value.copy(hasNetworkError = false, error = SignupAgeValidationError.NONE))

    fun clearSelection() = setState(state.value.copy(isEmailSent = false))

    fun setAgreed(agreed: Boolean) = setState(state.value.copy(isAgreed = agreed))

    /**
     * Works on a copy of the form options and does not touch the state, so the caller must apply
     * the returned list. For example, with options a and b, updateOption("b", true) returns a and
     * a selected b; an unknown id returns an unchanged copy.
     */
    fun updateOption(optionId: String, isSelected: Boolean): List<SignupOption> {
        val updatedList = state.value.form.options.toMutableList()
        val index = updatedList.indexOfFirst { it.id == optionId }
        if (index > -1) {
            updatedList[index] = updatedList[index].copy(selected = isSelected)
        }
        return updatedList
    }

    suspend fun submitEligibility(
        selectedOptions: List<SignupOption>,
        emailAddress: String,
        password: String,
        billingGroupId: String?,
        countryCode: String,
        languageCode: String
    ) {
        // Each selected option maps to true; its extras are stored under the matching schema field
        val rawSelected = mutableMapOf<String, Any?>()
        // For example, a selected option "tos" with extras {"k": 5}, where schema field "k" has
        // the value "consent", yields {"tos": true, "consent": 5}.
        selectedOptions
            .filter { it.isSelected }
            .forEach { option ->
                rawSelected[option.id] = true

                option.extras?.forEach { (schemaKey, value) ->
                    val userKey = state.value.form.schema
                        ?.fields?.firstOrNull { it.key == schemaKey }?.value
                    // An extra is dropped when no schema field has its key or when the matching
                    // field's value is empty.
                    if (!userKey.isNullOrEmptyValue()) {
                        rawSelected[userKey!!] = value
                    }
                }
            }

        // Defaults are added last, so a default key replaces any value that a selected option or
        // extra set under the same key.
        state.value.form.schema?.defaults?.let { defaults ->
            if (defaults.isNotEmpty()) {
                val defaultSelections = defaults.associate { it.key to it.value }
                rawSelected.putAll(defaultSelections)
            }
        }

        val email = state.value.selectedCountry
        val country = state.value.form.region?.code ?: ""
        // The locale passed on is derived from countryCode, while the country comes from the
        // form's region code and falls back to an empty string.
        val language = countryCode.setupLocale()

        signupUseCase.requestSignup(
            SignupRequest(
                email,
                emailAddress,
                password,
                billingGroupId,
                language,
                country,
                languageCode,
                rawSelected,
            )
        )
    }

    /**
     * Returns true and marks the email as sent on success. Returns false for a RemoteFeatureToggle
     * result. A Failure flags a network error and returns null, as does any other result.
     */
    private suspend fun signInWithEmail(email: String): Boolean? {
        when (authRepository.sendPasswordlessCode(type = AuthenticationType.EMAIL_PASSWORD, email = email)) {
            is Result.Success -> {
                setState(state.value.copy(isEmailSent = true))
                return true
            }

            is RemoteFeatureToggle -> {
                return false
            }

            is Result.Failure -> {
                setState(state.value.copy(hasNetworkError = true))
            }

            else -> Unit
        }
        return null
    }
}
