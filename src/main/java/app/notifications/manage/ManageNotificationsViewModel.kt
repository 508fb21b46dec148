package app.notifications.manage

import activation.journey2.ActivationJourneyDataSource
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import mfasetup.usecase.MfaSetupUseCase
import notifications.NotificationStatus
import referral3.EvsaBexRepository
import results.StateFlowHolder

class ManageNotificationsViewModel(
    val settingsRepository: MfaSetupUseCase,
    val analyticsTracker: ActivationJourneyDataSource,
    val notificationPermissions: NotificationStatus,
    val toggleNotifications: EvsaBexRepository
) : BaseStateViewModel<ManageNotificationsUiState>() {
    override val uiState: ManageNotificationsUiState
        get() = ManageNotificationsUiState()

    init {
        val state = state
        // Loading is set before the coroutine starts, so the first state anyone reads already
        // shows loading.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch { loadNotificationSettings() }
    }

    private suspend fun loadNotificationSettings() {
        try {
            settingsRepository.getCurrentPreferences()
        } catch (e: Exception) {
            // Any exception is reported as the notifications error rather than escaping
            // viewModelScope and crashing.
            updateError(StateFlowHolder.NOTIFICATIONS)
        }
    }
}
