package com.talratix.guarda.onboarding.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.talratix.guarda.domain.onboarding.OnboardingType
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.onboarding6.newOnboardingDialog
import app.onboarding.navigation.PrecisionOfCareLoadingRoute
import navigation3.parseRedirect
import app.onboarding.usecases.FetchPrecisionOfCareOnboardingUseCase
import app.navigation12.BaseStateViewModel

class PrecisionOfCareLoadingViewModel(
    val loader: FetchPrecisionOfCareOnboardingUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<PrecisionOfCareLoadingUiState>() {
    val pageState: NavDirection.NavigateToActivityDirection?

    init {
        // The redirect is optional, so pageState is null when the route carries none.
        val route = savedStateHandle.toRoute<PrecisionOfCareLoadingRoute>().redirect
        pageState = route?.parseRedirect()
        viewModelScope.launch {
            loader()
            // Navigation waits for the loader to finish; if it throws, this launch never
            // navigates. skipPending closes this loading screen; the pages go on to pageState.
            navigateTo(
                newOnboardingDialog(OnboardingType.PRECISION_OF_CARE, onComplete = pageState, skipPending = true)
            )
        }
    }

    override val uiState: PrecisionOfCareLoadingUiState get() {
        // The content never changes: the screen only shows loading.
        return PrecisionOfCareLoadingUiState()
    }
}
