/*
 * Receives the desk ticket's condition callbacks for OnCallViewModel and shares its started flag.
 * The first start navigates to the chat destination and schedules resetStarted with a delay of
 * 300, and repeat starts are ignored until then. A finish logs an error event and sets hasError.
 */
package app.dashboard.oncall

import enrollment.callback.ConditionStateCallback
import app.hub.launchAfterDelay

internal class OnCallCallbacks(
    private val viewModel: OnCallViewModel,
) : ConditionStateCallback {
    override fun onConditionStarted() {
        if (!viewModel.started) {
            viewModel.started = true
            viewModel.navigateTo(viewModel.refreshTimer)
            viewModel.launchAfterDelay(300L, viewModel.resetStarted)
        }
    }

    override fun onConditionFinished() {
        viewModel.quavoVikEvents.source.logEventWithDefaults(
            eventName = "MA_on_call_open_conversation_error",
            category = "On-call",
        )
        viewModel.updateState { copy(hasError = true) }
    }
}
