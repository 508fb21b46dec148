package com.talratix.guarda.onboarding.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.talratix.guarda.domain.onboarding.OnboardingType
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import onboarding.newOnboardingDialog
import app.onboarding.navigation.PrecisionOfCareLoadingRoute
import routing.parseRedirect
import screen.ScreenContent
import app.onboarding.usecases.FetchPrecisionOfCareOnboardingUseCase
import app.navigation12.BaseStateViewModel

class PrecisionOfCareLoadingViewModel(
    val loader: FetchPrecisionOfCareOnboardingUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel() {
    val pageState: NavDirection.NavigateToActivityDirection?

    init {
        // The redirect is optional, so pageState is null when the route carries none.
        val route = savedStateHandle.toRoute<PrecisionOfCareLoadingRoute>().redirect
        pageState = route?.parseRedirect()
        viewModelScope.launch {
            loader()
            // Navigation waits for the loader to finish; if it throws, this launch never
            // navigates. clearBackStack drops this loading screen.
            navigateTo(
                newOnboardingDialog(OnboardingType.PRECISION_OF_CARE, pageState = pageState, clearBackStack = true)
            )
        }
    }

    override val uiState: ScreenContent get() {
        // The content never changes and is always built with 0.
        return PrecisionOfCareLoadingContent(0)
    }
}
