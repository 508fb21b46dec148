package app.notifications.manage

class ToggleNotificationsSuspendLambda(
    private val viewModel: ManageNotificationsViewModel,
    private val label: String,
    private val value: Boolean
) {
    /**
     * Forwards the label and value unchanged to updateSetting on toggleNotifications.
     */
    suspend fun invoke() {
        viewModel.toggleNotifications.updateSetting(label, value)
    }
}
