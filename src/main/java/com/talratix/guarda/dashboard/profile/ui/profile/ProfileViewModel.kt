/*
 * Holds and updates the profile screen's state and handles a pending profile deeplink. On creation
 * it puts version details and two flags from the saved state into the view state.
 * getUserProfileInfo marks the screen as loading, fetches the profile in viewModelScope, and
 * writes either the profile data or an empty patient into the state. After either outcome it calls
 * openProfileDetails, which acts only while the deeplink provider holds a matching feature
 * deeplink. Every update casts state.value to ProfileViewState, so the state must stay the
 * ProfileViewState that createInitialState creates.
 */
package com.talratix.guarda.dashboard.profile.ui.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import b1.hasMPA
import b1.hasOps
import bq.UserProfileInfo
import com.talratix.guarda.R
import cq.ProfileEvents
import cr.FeatureDeeplink
import db0.RemoteFeatureToggle
import uistate.UiState
import di.PinAndBiometricsEvents
import e2.orFalse
import e2.orTrue
import fh.FeatureEvents
import fq.GetUserProfileUseCase
import fq.InsuranceEvents
import jf0.BaseViewModel
import jk.Result
import kotlinx.coroutines.launch
import lm.ProfileNavigation
import mf0.SettingsEvents
import oq.ProfileViewState
import app.preferences2.MemberPreferences as AppSharedPreferences
import sa0.TrackingEvents
import u90.PushNotificationsEvents
import um.DialogState
import x.DeeplinkProvider
import xl0.q_2
import ci.LegalEvents

/**
 * versionName and versionCode are plain constructor parameters, not properties, so they are read
 * only once, in the init block.
 */
internal class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    versionName: String,
    versionCode: Int,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val featureEvents: FeatureEvents,
    private val insuranceEvents: InsuranceEvents,
    private val legalEvents: LegalEvents,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val pinAndBiometricsEvents: PinAndBiometricsEvents,
    private val settingsEvents: SettingsEvents,
    private val profileEvents: ProfileEvents,
    private val pushNotificationsEvents: PushNotificationsEvents,
    private val trackingEvents: TrackingEvents,
    private val deeplinkProvider: DeeplinkProvider,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel(
    appSharedPreferences = appSharedPreferences
) {

    val dialogState = DialogState()

    init {
        // This init block runs after the BaseViewModel constructor, so the cast expects state to
        // already hold the value built by createInitialState.
        updateState(
            (state.value as ProfileViewState).copy(
                versionTrackName = versionName,
                versionCode = versionCode,
                hasOps = savedStateHandle.hasOps,
                hasMPA = savedStateHandle.hasMPA,
            ),
        )
    }

    override fun createInitialState(): UiState = ProfileViewState()

    override fun setErrorMessage(errorMessage: Int) {
        updateState(
            (state.value as ProfileViewState).copy(
                errorMessage = errorMessage,
            ),
        )
    }

    fun getUserProfileInfo() {
        // The full-screen isLoading flag is set only when a matching deeplink is waiting, so the
        // screen stays blocked until the fetch finishes and navigation may follow; otherwise only
        // the information section shows loading.
        val isDetailDeeplink: Boolean = isInsuranceDetailsDeeplink()

        updateState(
            (state.value as ProfileViewState).copy(
                isLoading = isDetailDeeplink,
                isInformationLoading = true,
                isMpaEnabled = true,
            ),
        )

        viewModelScope.launch {
            val response: Result<UserProfileInfo> = getUserProfileUseCase.invoke()

            // The two checks are independent; a result that is neither Success nor Failure leaves
            // both loading flags set and skips openProfileDetails.
            if (response is Result.Success) {
                val userProfile: UserProfileInfo = response.data

                updateState(
                    (state.value as ProfileViewState).copy(
                        isLoading = false,
                        isInformationLoading = false,
                        patientInfo = userProfile.patientInfo,
                        isMpaEnabled = userProfile.clinicConfig?.hasMPA.orFalse(),
                        isDateOfBirthEditEnabled = userProfile.clinicConfig?.showDateOfBirth.orTrue(),
                    ),
                )

                profileEvents.analytics.trackEvent("MA_open_profile", "Profile")
                // Passing true lets a pending details deeplink navigate now that profile data
                // exists.
                openProfileDetails(true)
            }
            if (response is Result.Failure) {
                updateState(
                    (state.value as ProfileViewState).copy(
                        isLoading = false,
                        isInformationLoading = false,
                        patientInfo = null,
                    ),
                )

                profileEvents.analytics.trackEvent("MA_profile_card_error", "Profile")
                // Passing false still records the deeplink event and clears the stored deeplink,
                // but skips navigation.
                openProfileDetails(false)
            }
        }
    }

    fun openProfileDetails(canOpen: Boolean) {
        // Without a matching deeplink this returns before tracking or clearing, so any other
        // stored deeplink stays in place.
        if (!isInsuranceDetailsDeeplink()) {
            return
        }

        profileEvents.analytics.trackEvent("MA_profile_details_deeplink", "Profile")

        if (canOpen) {
            val subTab: String? = deeplinkProvider.featureDeeplink?.tabDeeplink
            navigateToEditProfile(subTab)
        }

        // The stored deeplink is cleared whether or not navigation happened, so one deeplink is
        // handled by a single fetch.
        appSharedPreferences.clearFeatureDeeplink()
    }

    fun isInsuranceDetailsDeeplink(): Boolean {
        return deeplinkProvider.featureDeeplink
            ?.let { deeplink: FeatureDeeplink ->
                q_2.w(deeplink.deeplinkPathKey, "profile") &&
                    q_2.w(deeplink.tabDeeplink, "openInsuranceDetails")
            }
            .orFalse()
    }

    /**
     * Access is denied when either pending coverage verification preference passes the q_2.A
     * check.
     */
    fun isAccessAllowed(): Boolean {
        val hasPendingClaim: Boolean = q_2.A(appSharedPreferences.pendingCoverageVerificationClaim)

        // The second preference is only read when the first one does not already deny access
        if (hasPendingClaim || q_2.A(appSharedPreferences.pendingCoverageVerificationPlanActiveClaim)) {
            return false
        }
        return true
    }

    fun navigateToEditProfile(subTab: String?) {
        // A subTab of "x" yields [("sub_tab", "x")]; a null subTab yields an empty list, so the
        // destination gets no query parameters.
        val arguments: List<Pair<String, String>> = buildList {
            if (subTab != null) {
                add(Pair("sub_tab", subTab))
            }
        }

        navigate(
            destination = ProfileNavigation.ProfileDetailsDestination(
                deeplinkHostId = R.string.deeplink_host_edit_profile,
                queryParams = arguments,
            ),
        )
    }

    /**
     * isSaving is reset here, so a save in progress ends when its result message is shown.
     */
    fun showSnackbar(messageRes: Int, isSuccess: Boolean) {
        updateState(
            (state.value as ProfileViewState).copy(
                toastMessage = true,
                successStatus = isSuccess,
                toastTopMessage = messageRes,
                isSaving = false,
            ),
        )
    }

    companion object {
        @JvmStatic
        fun showProfileChangesUpdatedToast(model: ProfileViewModel, showToast: Boolean) {
            model.updateState(
                (model.state.value as ProfileViewState).copy(
                    toastMessage = showToast,
                    successStatus = false,
                    toastTopMessage = R.string.toast_profile_changes_updated,
                ),
            )
        }
    }
}
