/*
 * Acts as a state reducer. Invoking it with the previous state returns a copy in which the setting
 * matching settingId has its enabled flag set to isEnabled. The other items and the other state
 * fields are left unchanged.
 */
package app.notifications.manage

import notifications3.NotificationSettingItem

class NotificationToggleUpdate(
    val isEnabled: Boolean,
    val settingId: String
) : (ManageNotificationsUiState) -> ManageNotificationsUiState {
    override fun invoke(previous: ManageNotificationsUiState): ManageNotificationsUiState {
        val updatedSettings = previous.notificationSettingsItems.toMutableList()

        // Only the first item with a matching id is changed. If no id matches, the copied list
        // keeps every item as it was.
        val index = updatedSettings.indexOfFirst { it.id == settingId }

        if (index != -1) {
            val setting = updatedSettings[index]
            updatedSettings[index] = NotificationSettingItem(
                id = setting.id,
                title = setting.title,
                description = setting.description,
                editable = setting.editable,
                enabled = isEnabled
            )
        }

        // A new list is always returned, even when nothing matched.
        return previous.copy(notificationSettingsItems = updatedSettings)
    }
}
