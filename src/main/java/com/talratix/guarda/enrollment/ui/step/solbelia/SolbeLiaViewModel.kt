/*
 * Loads the PT-selection step for the current clinic as soon as the ViewModel is built. init first
 * restores the saved PtSelectionUiState and then launches requestStep. requestStep sends the
 * clinic and language to the repository and, on success, stores moduleSlug, the next step, the
 * version and the fallback navigation. An HTTP error navigates to the destination in the response
 * body, and an unauthorized result navigates through the navigator. A network error shows the
 * offline toast, and an outdated step sets the failover flag.
 */
package com.talratix.guarda.enrollment.ui.step.solbelia

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes

import java.util.Locale

import kotlinx.coroutines.launch

import navigation.toDestination

import network.ApiResult
import network.NetworkError

import app.preferences2.MemberPreferences as AppSharedPreferences

import ptdata.PtSelectionRepository
import ptdata.StepNavigator

import ptmodel.SolbeLiaStep

import remote.HttpAuthUnauthorized
import remote.HttpError
import remote.OutdatedStep

import step.StepViewModel

import base.BaseViewModel
import stepbase.PtSelectionUiState

import usecase.PtSelectionUseCase

class SolbeLiaViewModel(
    private val repository: PtSelectionRepository,
    navigatorArg: StepNavigator,
    private val useCase: PtSelectionUseCase,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(navigatorArg, appSharedPreferences) {

    private val stepRoute = EnrollmentStepRoutes.PT_SELECTION.route

    init {
        // The restore runs before the launch, so the state copies in requestStep start from the
        // restored values.
        restoreState(savedStateHandle, null)

        viewModelScope.launch { requestStep() }
    }

    override fun getRoute() = stepRoute

    override suspend fun requestStep() {
        setState((state.value as PtSelectionUiState).copy(isLoading = true))

        val clinicId = StepViewModel.getClinicId()
        // Falls back to the device language when no app locale is set
        val appLanguage = AppCompatDelegate.getApplicationLocales().get(0)?.language
        // With app locales set to "de-AT", the language sent is "de"; an empty app locale list
        // falls back to the device language.
        val language = if (appLanguage.isNullOrBlank()) Locale.getDefault().language else appLanguage

        val result = repository.getSolbeLia(clinicId, language)

        if (result is ApiResult.Success<*>) {
            // This cast assumes Success carries a SolbeLiaStep; any other payload throws
            // ClassCastException.
            val nextState = result.data as SolbeLiaStep
            showToast()
            setState(
                (state.value as PtSelectionUiState).copy(
                    moduleSlug = nextState.moduleSlug,
                )
            )
            setNextStep(nextState.step)
            version = nextState.version
            // The fallback navigation is written to a field on EnrollmentViewModel's companion, so
            // it is shared beyond this ViewModel.
            EnrollmentViewModel.fallbackNavigation = nextState.fallbackNavigation
        }

        if (result is HttpError) {
            val destination = result.body?.toDestination()
            showToast()
            navigateToDestination(destination)
        }

        if (result is HttpAuthUnauthorized) {
            navigate(navigator)
        }

        if (result is NetworkError) {
            showToast(isOffline = true)
        }

        if (result is OutdatedStep) {
            setState(
                (state.value as PtSelectionUiState).copy(
                    isFailOverState = true,
                )
            )
        }
    }
}
