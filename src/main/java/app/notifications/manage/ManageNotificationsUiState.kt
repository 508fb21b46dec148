/*
 * Holds the screen's state, and the defaults describe a fresh screen: loading, no items and
 * notifications disabled.
 */
package app.notifications.manage

import notifications3.NotificationSettingItem
import uistate.UiState

data class ManageNotificationsUiState(
    val areNotificationsEnabled: Boolean = false,
    val isLoading: Boolean = true,
    val notificationSettingsItems: List<NotificationSettingItem> = emptyList()
) : UiState()
