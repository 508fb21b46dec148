/*
 * Holds the setup screen state as one immutable value; the defaults describe the START step with
 * no providers, sheet, permission prompt, settings launch, break screen or toast.
 */
package app.setup.ui

import uistate.UiState
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

data class SetupUiState(
    val setupState: SetupState = SetupState.START,
    val calendarProviders: List<CalendarProvider> = emptyList(),
    val isToShowCalendarProvidersBottomSheet: Boolean = false,
    val isToAskNotificationPermission: Boolean = false,
    val isToOpenNotificationSettings: Boolean = false,
    val isToShowBreakScreen: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
) : UiState()
