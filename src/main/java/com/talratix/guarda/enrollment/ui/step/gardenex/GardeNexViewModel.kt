/*
 * Drives the call-preference enrollment step. requestStep loads the step's options and metadata,
 * and submitStep sends back the chosen option's id. Both methods make a repository call, then
 * branch on the result type to update CallPreferenceState, the error, the toast or the navigation
 * through base-class helpers. requestStep stores preferenceId from the fetched step, and
 * submitStep sends it, so a request is expected before a submit.
 */
package com.talratix.guarda.enrollment.ui.step.gardenex

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import choices.build
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import java.util.Locale
import mapper.map
import model.CallPreferenceOptions
import model.CallPreferenceState
import outcome.ApiFailure
import outcome.NavigateNext
import outcome.RouteNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import repository.GardeNexRepository
import repository.StepSubmitter
import app.result.ApiResultFallback as GenericError
import app.result.NetworkUnavailableResult as NetworkError
import app.result.Result2 as Result
import uistate.UiState

/**
 * Every state change casts state.value to CallPreferenceState, which holds because
 * createInitialState returns that type. Each copy rereads the current value, so fields set earlier
 * in the same call are kept.
 */
class GardeNexViewModel(
    private val repository: GardeNexRepository,
    private val stepSubmitter: StepSubmitter,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState>() {

    /**
     * Reported through getRoute. It starts as the bare call_preference key rather than its {type}
     * pattern, so fromRoute on it resolves to CALL_PREFERENCE.
     */
    private var route: String = EnrollmentStepRoutes.CALL_PREFERENCE.route

    override fun initialState(): UiState = CallPreferenceState()

    override fun getRoute(): String = route

    /**
     * Marks the state as loading, then fetches by country, platform and language. The result
     * checks are separate ifs rather than an else chain, so every branch whose type matches runs.
     */
    override suspend fun requestStep() {
        setState(
            (state.value as CallPreferenceState).copy(
                isLoading = true
            )
        )
        val response = repository.fetch(
            countryCode(),
            platformName(),
            // App-specific locale first, device default when it is missing or blank
            AppCompatDelegate.getApplicationLocales()[0]?.language.let {
                // let is called without ?. so a null language still reaches the check. For
                // example, when no app locale is set, [0] is null and the device language is used.
                if (it.isNullOrBlank()) Locale.getDefault().language else it
            }
        )
        if (response is Result.Success) {
            val data = response.data
            // canSkip is true only if some meta item has the key "skip". A missing meta or item
            // list turns the comparison into null == true, which is false. The options are built
            // from the same items, with the info label as their title.
            setState(
                (state.value as CallPreferenceState).copy(
                    isLoading = false,
                    canSkip = data.meta?.items?.any { it.key == "skip" } == true,
                    options = CallPreferenceOptions(
                        data.meta?.items?.build(title = data.info?.label)
                    )
                )
            )
            setScreenTitle(data.title)
            // Kept for submitStep, which sends it as the step id.
            preferenceId = data.id
            // Written to a property reached through the EnrollmentViewModel class rather than this
            // instance, so the value outlives this view model. Only the success branch sets it.
            EnrollmentViewModel.fallbackNavigation = data.fallback
        }
        if (response is ApiFailure) {
            setError(response.error?.map())
        }
        if (response is NavigateNext) {
            navigateTo(navigationTarget)
        }
        // Clears loading and sets hasError so the screen can show a failure state instead of the
        // loading indicator.
        if (response is GenericError) {
            setState(
                (state.value as CallPreferenceState).copy(
                    isLoading = false,
                    hasError = true
                )
            )
        }
    }

    /**
     * Options are read before the submitting flag is set. With no selection, orEmpty makes the
     * submitted data an empty string.
     */
    override suspend fun submitStep() {
        val options = (state.value as CallPreferenceState).options
        setState(
            (state.value as CallPreferenceState).copy(isSubmitting = true)
        )
        val response = stepSubmitter.submit(
            id = preferenceId,
            countryCode = countryCode(),
            platform = platformName(),
            data = options?.group?.selection?.id.orEmpty()
        )
        if (response is Result.Success) {
            val data = response.data
            // The enrolled toast shows only when the response reports enrollment; otherwise the
            // toast is hidden and cleared. setError then applies the response's own error, if any.
            updateToastState(
                isToastVisible = data.enrolled,
                toast = if (data.enrolled) EnrollmentToast.YOU_ARE_ENROLLED else null
            )
            setError(data.error)
        }
        if (response is ApiFailure) {
            val error = response.error?.map()
            // Hides any earlier toast before the mapped error is shown.
            updateToastState(isToastVisible = false, toast = null)
            setError(error)
        }
        if (response is NavigateNext) {
            navigateTo(navigationTarget)
        }
        if (response is RouteNavigation) {
            // This branch and the network-error branch clear isSubmitting themselves because they
            // do not go through updateToastState.
            setState(
                (state.value as CallPreferenceState).copy(isSubmitting = false)
            )
            navigateToRoute(response.route)
        }
        if (response is NetworkError) {
            setState(
                (state.value as CallPreferenceState).copy(isSubmitting = false)
            )
            showNetworkError(appSharedPreferences)
        }
        if (response is GenericError) {
            // Shows the generic error toast. updateToastState also ends the submitting state.
            updateToastState(isToastVisible = true, toast = EnrollmentToast.GENERIC_ERROR)
        }
    }

    /**
     * Sets isSubmitting to false together with the toast fields, so every call also ends a
     * submission. The success, API-failure and generic-error branches of submitStep rely on this.
     */
    fun updateToastState(isToastVisible: Boolean, toast: EnrollmentToast?) {
        setState(
            (state.value as CallPreferenceState).copy(
                isSubmitting = false,
                isToastVisible = isToastVisible,
                toast = toast
            )
        )
    }
}
