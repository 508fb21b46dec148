/*
 * Fetches the notification setup once: on success it fills the state and ends loading, and on an
 * error it navigates to Routes.route instead.
 */
package app.notifications.manage

import app.result.Result2 as DataResult
import ui.navigation2.Routes

internal suspend fun loadNotificationSettingsSuspend(viewModel: ManageNotificationsViewModel) {
    val result = viewModel.useCase.fetchSetup()
    if (result is DataResult.Success) {
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = false,
            notificationSettingsItems = result.data
        )
    }
    // On this path isLoading stays true.
    if (result is DataResult.ErrorResult) {
        viewModel.navigateTo(Routes.route)
    }
}
