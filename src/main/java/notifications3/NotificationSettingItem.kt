/*
 * Holds one notification setting, with whether the user may edit it and whether it is enabled.
 */
package notifications3

data class NotificationSettingItem(
    val id: String,
    val title: String,
    val description: String,
    val editable: Boolean,
    val enabled: Boolean
)
