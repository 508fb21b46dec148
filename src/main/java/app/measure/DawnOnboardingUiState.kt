/*
 * Holds the onboarding screen's state: loading and error flags, the start route, fetched
 * onboarding data, calendar providers and subscription flags.
 */
package app.measure

import uistate.UiState
import app.navigation18.NavRoute
import app.onboarding7.Assessment
import app.onboarding7.Onboarding
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult

/**
 * Defaults describe a screen that is still loading, with no route or providers; all fields are
 * vals, so changes need copy.
 */
data class DawnOnboardingUiState (
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val startDestination: NavRoute? = null,
    val onboarding: Onboarding? = null,
    val assessment: Assessment? = null,
    val calendarProviders: List<CalendarProvider> = emptyList(),
    val revenueCatConfigured: Boolean = false,
    val isMemberSubscribed: Boolean = false,
    val calendarProviderConnectionResult: CalendarProviderConnectionResult = CalendarProviderConnectionResult.OTHER
) : UiState()
