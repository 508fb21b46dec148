/*
 * Drives the last FennoRa signup step. It seeds FennoRaState with the first-run flag and, while
 * the view model lives, reacts to session expiry by deleting the active account and navigating to
 * feature review. After signup, continueAfterSignup asks checkUserAuthenticated for the user id
 * and completion flag. It then deeplinks into the platform wizard, shows an error, or follows the
 * default deeplink. The other methods copy the state with loading, dialog, agreement or error
 * fields changed.
 */
package com.talratix.guarda.sign.up.ui.fennora

import android.content.Intent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.talratix.guarda.R

import cd0.SignupNavigationEvents
import bd0.SignupNavigator
import dd0.SignupUseCase
import id0.FennoRaState

import cm0.toVersion

import j90.UserData

import jk.Result

import kotlinx.coroutines.launch

import l90.UserAuthenticationSource

import lh.RefreshTokenUseCase

import lm.AcademyNavigation.DeeplinkConfig

import mg.UserAuthenticatedUseCase

import nm.DeeplinkProvider

import base.BaseViewModel
import uistate.UiState

import qy.DeviceEvents

import app.preferences2.MemberPreferences as AppSharedPreferences

import vc0.SignupEvents

import xc0.AccountStore

class FennoRaViewModel(
    private val accountStore: AccountStore,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    private val signupNavigation: SignupNavigator,
    private val signupRepository: SignupUseCase,
    private val signupNavigationEvents: SignupNavigationEvents,
    private val userAuthenticationSource: UserAuthenticationSource,
    private val signupEvents: SignupEvents,
    private val deeplinkProvider: DeeplinkProvider,
    private val deviceEvents: DeviceEvents,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState>() {

    override fun initialState(): FennoRaState = FennoRaState()

    /**
     * Missing arguments become empty strings, and version hands the nullable Int straight to
     * toVersion.
     */
    private val clientId: String by lazy { savedStateHandle["clientId"] ?: "" }
    private val uuid: String by lazy { savedStateHandle["uuid"] ?: "" }
    private val version by lazy { savedStateHandle.get<Int?>("version").toVersion() }

    private val loginDeeplink = DeeplinkConfig(
        schemeResId = R.string.deeplink_scheme,
        hostResId = R.string.deeplink_host_login,
        isReplace = true,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    init {
        setState(state.value.copy(isFirstRun = appSharedPreferences.isFirstRun))
        viewModelScope.launch {
            signupEvents.sessionEvents.collect { session ->
                when (session) {
                    is SessionManagerEvents.SessionExpired -> {
                        // The active account is removed before navigating. The clientId passed
                        // along comes only from an ErrorSession payload and is otherwise null.
                        accountStore.deleteActiveAccount()
                        val clientId = (session.errorModel as? ErrorModel.ErrorSession)?.data?.clientId

                        signupNavigation.navigate(
                            FennoRaEmailFragmentDirections.actionFennoRaEmailFragmentToFeatureReviewFragment(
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

    fun clearLoading() = setState(state.value.copy(showLoadingOverlay = false))

    fun dismissDialog() = setState(state.value.copy(isDialogVisible = false))

    /**
     * Resets the submitting and retrying flags together with the error, so one call returns the
     * screen to idle.
     */
    fun clearError() = setState(
        state.value.copy(isSubmitting = false, isRetrying = false, error = FennoRaScreenErrorType.NONE)
    )

    suspend fun continueAfterSignup() {
        val (userId, isSignupCompleted, authError) = checkUserAuthenticated()

        // The wizard opens only when no continuation id is stored and signup is complete. A
        // successful lookup with isSignupCompleted false falls to the else branch, where the NONE
        // error leads to the default deeplink.
        if (appSharedPreferences.continuationId.isEmpty() && isSignupCompleted) {
            deeplink(
                DeeplinkConfig(
                    schemeResId = R.string.deeplink_scheme,
                    hostResId = R.string.deeplink_host_member_program_platform_wizard,
                    query = listOf(userId),
                    isReplace = true,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        } else {
            // PLATFORM_WIZARD comes only from a failed user-data lookup. In that case the screen
            // stops submitting and shows the error instead of navigating.
            when (authError) {
                FennoRaScreenErrorType.PLATFORM_WIZARD -> {
                    setState(
                        state.value.copy(
                            isSubmitting = false,
                            error = FennoRaScreenErrorType.PLATFORM_WIZARD
                        )
                    )
                }

                else -> deeplink(deeplinkProvider.defaultDeeplink())
            }
        }
    }

    /**
     * Any result other than Success yields an empty id, false and PLATFORM_WIZARD, which
     * continueAfterSignup treats as the error path.
     */
    suspend fun checkUserAuthenticated(): Triple<String, Boolean, FennoRaScreenErrorType> {
        val result = userAuthenticationSource.getUserData()

        return if (result is Result.Success) {
            // Success data is cast to UserData, and its id and completion flag are passed on with
            // the NONE error.
            val userData = (result.data as UserData)

            Triple(
                userData.userId,
                userData.isSignupCompleted,
                FennoRaScreenErrorType.NONE
            )
        } else {
            Triple("", false, FennoRaScreenErrorType.PLATFORM_WIZARD)
        }
    }

    fun setLoading(isLoading: Boolean) = setState(state.value.copy(isLoading = isLoading))

    fun setAgreed(agreed: Boolean) = setState(state.value.copy(isAgreed = agreed))

    /**
     * Mirrors clearError but sets the SIGNUP error, so a failed signup also ends the submitting
     * and retrying states.
     */
    fun showSignupError() = setState(
        state.value.copy(isSubmitting = false, isRetrying = false, error = FennoRaScreenErrorType.SIGNUP)
    )
}
