package app.setup.ui

import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import kotlinx.coroutines.CoroutineScope

/** Stores the available calendar providers in the setup state, if there are any. */
fun calendarProvidersUpdateContinuation(
    viewModel: SetupViewModel,
    calendarProviders: List<CalendarProvider>,
): suspend CoroutineScope.() -> Unit = {
    if (!calendarProviders.isEmpty()) {
        // An empty list changes neither the flag nor the state, so earlier providers stay shown.
        viewModel.hasCalendarProviders = true
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(calendarProviders = calendarProviders)
    }
}
