/*
 * Holds immutable setup-screen state. Its defaults describe the START step with no providers, no
 * bottom sheets, no permission request and no toast, and with buttons shown.
 */
package app.setup.ui2

import app.ui.components4.ToastDataConfig
import uistate.UiState
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import com.talratix.guarda.mind.setup.ui.SetupState

data class SetupUiState(
    val setupState: SetupState = SetupState.START,
    val calendarProviders: List<CalendarProvider> = emptyList(),
    val isToShowCalendarProvidersBottomSheet: Boolean = false,
    val isToShowExitBottomSheet: Boolean = false,
    val isToAskNotificationPermission: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val animationPaused: Boolean = false,
    val isMemberSubscribed: Boolean = false,
    val isToShowButtons: Boolean = true,
    val isToNavigateBack: Boolean = false,
) : UiState()
