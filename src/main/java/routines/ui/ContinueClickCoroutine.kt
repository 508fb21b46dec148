/*
 * Runs the continue action of the routines screen. It marks the state as loading and saves the
 * routines currently held in the view model state through the view model's repository. On success
 * it either asks for the notification permission or navigates on; on an error it shows the error
 * state.
 */
package routines.ui

import app.navigation6.NavDestinations
import app.result.Result2 as DataResult

class ContinueClickCoroutine(private val viewModel: RoutinesViewModel) {

    suspend fun run() {
        viewModel.updateState {
            copy(isLoading = true)
        }

        // The state is read after the loading update, so the list saved is whatever routines the
        // state holds at that moment.
        val currentState = viewModel.state.value
        val routines = currentState.routines

        when (val result = viewModel.routineUpdateRepository.updateRoutines(routines)) {
            is DataResult.Success -> {
                // trackSetupCompleted gets false on success and true on an error result.
                viewModel.trackSetupCompleted(false)

                // Enabled routines need notifications, so ask for the permission before moving on
                if (routines.isNotEmpty() && routines.any { it.enabled } &&
                    !viewModel.notificationHelper.notificationManager.areNotificationsEnabled()
                ) {
                    // Loading is cleared here because this path returns before any navigation.
                    viewModel.updateState {
                        copy(isLoading = false, isToAskNotificationPermission = true)
                    }
                    return
                }

                // Example: if the subscription screen is enabled and notificationPromptShown is
                // false, the video destination is chosen; if either check fails, the confirm
                // destination is chosen.
                val nextDestination =
                    if (viewModel.subscriptionManager.config.isSubscriptionScreenEnabled() && !viewModel.notificationPromptShown) {
                        NavDestinations.videoDestination
                    } else {
                        NavDestinations.confirmDestination
                    }
                viewModel.navigateTo(nextDestination)
            }

            is DataResult.ErrorResult -> {
                viewModel.trackSetupCompleted(true)
                viewModel.updateState {
                    copy(isLoading = false, isError = true)
                }
            }

            else -> Unit
        }
    }
}
