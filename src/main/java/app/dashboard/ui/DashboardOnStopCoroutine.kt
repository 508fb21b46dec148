/*
 * Syncs on-call state through the view model and does nothing else.
 */
package app.dashboard.ui

class DashboardOnStopCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.syncOnCallState()
    }
}
