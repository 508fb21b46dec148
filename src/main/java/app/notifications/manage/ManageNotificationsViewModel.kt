/*
 * Backs the notification settings screen, keeping a ManageNotificationsUiState in state and
 * changing it only by copy. When created, it marks the state as loading and starts the settings
 * load in viewModelScope. If that load throws, it navigates to Routes.route. onResume refreshes
 * the enabled flag from NotificationStatus, sendUpdate applies a caller's transform, and toggle
 * clicks go through NotificationToggleHandler.
 */
package app.notifications.manage

import analytics2.AnalyticsHolder
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import notifications.NotificationStatus
import ui.navigation2.Routes

class ManageNotificationsViewModel(
    val settingsRepository: NotificationSettingsRepository,
    val analyticsTracker: AnalyticsHolder,
    val notificationPermissions: NotificationStatus,
    val toggleNotifications: NotificationSettingsRepository
) : BaseStateViewModel<ManageNotificationsUiState>() {
    /**
     * Each read builds a fresh ManageNotificationsUiState from its no-argument constructor, so it
     * never carries values later written to state.
     */
    override val uiState: ManageNotificationsUiState
        get() = ManageNotificationsUiState()

    /** The settings' source, as the load reads it. */
    val useCase get() = settingsRepository

    /** The analytics, as the toggle logs to them. */
    val dataSource get() = analyticsTracker

    init {
        val state = state
        // isLoading is set before the load is launched, so the first state the screen sees already
        // shows loading.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch { loadNotificationSettings() }
    }

    private suspend fun loadNotificationSettings() {
        try {
            loadNotificationSettingsSuspend(this)
        } catch (e: Exception) {
            // Any Exception from the load ends here with navigation away, and the loading flag is
            // left as it was.
            navigateTo(Routes.route)
        }
    }

    /** Whether the app may post notifications, read again each time the screen resumes. */
    fun onResume() {
        state.value = state.value.copy(areNotificationsEnabled = notificationPermissions.notificationsEnabled())
    }

    fun sendUpdate(update: (ManageNotificationsUiState) -> ManageNotificationsUiState) {
        state.value = update(state.value)
    }

    fun onNotificationToggleClick(id: String, enabled: Boolean) {
        NotificationToggleHandler(2, this, ManageNotificationsViewModel::class.java, "onNotificationToggleClick",
            "onNotificationToggleClick(Ljava/lang/String;Z)V", 0).invoke(id, enabled)
    }
}
