/*
 * Copies each value from the notification flow source into the view model's notificationsRequired,
 * and stays suspended until that flow completes or the coroutine is cancelled.
 */
package app.setup.ui2

/**
 * Notification permission observation coroutine launched by SetupViewModel.observeNotificationPermission.
 */
class ObserveNotificationPermissionCoroutine(
    private val viewModel: SetupViewModel
) {
    suspend operator fun invoke() {
        viewModel.chatPreferences.notificationFlowSource.asFlow().collect { permissionGiven ->
            viewModel.notificationsRequired = permissionGiven
        }
    }
}
