/*
 * Shows the enrollment summary and drives its completion and logout actions. On creation it
 * records the route, launches a token refresh in its own coroutine and starts loadSummary, which
 * does not wait for that refresh. loadSummary fetches the summary in the app locale's language,
 * falling back to the default locale. It then maps each result type to state or navigation.
 * showLoading marks the state as submitting and runs the completion use case, while logout wipes
 * the member preferences and navigates to the logout destination.
 */
package com.talratix.guarda.enrollment.ui.step.summary

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apierror.ApiError
import apierror.Unauthorized
import authentication.UserAuthenticatedUseCase
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import completion.CompleteEnrollmentUseCase
import enrollmentstep.EnrollmentStepViewModel
import kotlinx.coroutines.launch
import mapping.toNextStep
import app.preferences2.MemberPreferences as AppSharedPreferences
import refreshtoken.RefreshTokenUseCase
import resource.NoConnection
import resource.Resource
import summarydata.EnrollmentSummary
import summarydomain.GetEnrollmentSummaryUseCase
import summarystate.SummaryUiState
import uistate.UiState
import java.util.Locale

class SummaryViewModel(
    private val summaryRepository: GetEnrollmentSummaryUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    private val completeEnrollmentUseCase: CompleteEnrollmentUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    savedStateHandle: SavedStateHandle
) : EnrollmentStepViewModel() {

    override val route = EnrollmentStepRoutes.SUMMARY.route

    init {
        setRoute(savedStateHandle, null)
        // The refresh result is ignored, and the two launches run concurrently, so the summary
        // request may start before the refresh has finished.
        viewModelScope.launch {
            refreshTokenUseCase.invoke()
        }
        loadSummary()
    }

    fun loadSummary() {
        // This is set before launching so loading shows right away.
        this.updateUiState(
            (uiState.value as SummaryUiState).copy(isLoading = true)
        )
        viewModelScope.launch {
            val userId = EnrollmentStepViewModel.currentUserId()
            // With no per-app locale the list is empty, and index 0 then yields null. For example,
            // an app locale of fr-CA gives "fr", while no app locale uses
            // Locale.getDefault().language.
            val appLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
            // Fall back to the system language when no app locale is set
            val result = summaryRepository.getSummary(
                userId,
                if (appLanguage.isNullOrBlank()) Locale.getDefault().language else appLanguage
            )
            // networkError is reset here, so a successful reload clears an earlier connection
            // error.
            if (result is Resource.Success<*>) {
                val summary = result.data as EnrollmentSummary
                this@SummaryViewModel.updateUiState(
                    (uiState.value as SummaryUiState).copy(
                        isLoading = false,
                        networkError = false,
                        content = summary
                    )
                )
            }
            if (result is ApiError) {
                val nextStep = result.error?.toNextStep()
                // Loading is cleared first. Then the base class's handleStepError receives this
                // step's route and the mapped next step, which is null when the error carries
                // none.
                this@SummaryViewModel.updateUiState(
                    (uiState.value as SummaryUiState).copy(isLoading = false)
                )
                handleStepError(
                    EnrollmentStepRoutes.SUMMARY.route,
                    nextStep
                )
            }
            if (result is Unauthorized) {
                this@SummaryViewModel.navigateTo(unauthorizedDestination)
            }
            if (result is NoConnection) {
                // The previously loaded content stays; only the loading and network flags change.
                this@SummaryViewModel.updateUiState(
                    (uiState.value as SummaryUiState).copy(
                        isLoading = false,
                        networkError = true
                    )
                )
            }
        }
    }

    /**
     * This sets isSubmitting to true and then runs the completion use case without reading its
     * result. Within this class, only logout sets isSubmitting back to false.
     */
    fun showLoading() {
        this.updateUiState(
            (uiState.value as SummaryUiState).copy(isSubmitting = true)
        )
        viewModelScope.launch {
            completeEnrollmentUseCase.invoke()
        }
    }

    fun logout() {
        // clearAll runs first, and isLoggedIn is then written as false explicitly, so the flag
        // ends up false after the wipe.
        appSharedPreferences.clearAll()
        appSharedPreferences.isLoggedIn = false
        // The submitting flag is reset before navigating away.
        this@SummaryViewModel.updateUiState(
            (uiState.value as SummaryUiState).copy(isSubmitting = false)
        )
        navigateTo(logoutDestination)
    }

    override fun createInitialState(): UiState {
        return SummaryUiState()
    }
}
