/*
 * Mirrors the number of stored session reminders into the view model's screen state while the
 * calling coroutine runs.
 */
package app.quavitix

import androidx.lifecycle.viewModelScope
import app.pair.toStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

class ReminderCountLoadCoroutine(
    private val viewModel: QuaviTixViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionReminderRepository.observeReminders()
            .map { it.size }
            .toStateFlow(viewModel.viewModelScope, 0)
            .collect { count ->
                val state = viewModel.state
                // Reads the current value just before copying, so fields set by other updaters
                // before this read are kept.
                state.value = state.value.copy(numberOfSessionReminders = count)
            }
    }
}
