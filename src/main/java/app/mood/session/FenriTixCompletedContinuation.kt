/*
 * When the UI state asks for a broadcast, sends the completion broadcast, navigates to the timer
 * route and clears the loading flag. Otherwise it does nothing.
 */
package app.mood.session

import android.content.Context
import app.common.sendAppBroadcast
import app.nav.screens.SessionRoutes

public class FenriTixCompletedContinuation(
    private val uiState: MoodSessionUiState,
    private val context: Context,
    private val viewModel: MoodSessionViewModel
) {
    public fun run(): Unit {
        if (uiState.isToSendBroadcast) {
            context.sendAppBroadcast("fenriTixCompletedAction")
            viewModel.navigateTo(SessionRoutes.timerRoute)
            viewModel.updateState { copy(isLoading = false) }
        }
    }
}
