/*
 * Reads the cached pickup states through getSchedulePickupCache and, on success, writes them into
 * the view model's state. It then starts a separate fetch of session details on viewModelScope.
 * The caller's coroutine returns without waiting for that fetch.
 */
package app.form2

import androidx.lifecycle.viewModelScope
import app.result.Result2 as Result
import app.schedule.pickup2.getSchedulePickupCache
import app.pickup.SchedulePickupState
import app.state.SetSessionLastPointHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class LoadSchedulePickupStatesContinuation(
    private val viewModel: SchedulePickupCalendarViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        // coroutineScope suspends until the cache lookup and any child coroutines it starts have
        // finished, so the when only ever sees a completed result.
        when (val result = coroutineScope {
            getSchedulePickupCache(viewModel.slotRepository.schedulePickupCache, viewModel.slotRepository)
        }) {
            is Result.Success -> {
                @Suppress("UNCHECKED_CAST")
                val stateList = result.data as List<SchedulePickupState>
                // The state list is published before the session fetch starts, so the calendar can
                // show states while the session request is still running.
                viewModel.state.value = viewModel.state.value.copy(
                    stateList = stateList,
                )
                // This runs on viewModelScope rather than the receiver scope, so cancelling the
                // caller does not cancel the session fetch.
                viewModel.viewModelScope.launch {
                    when (val addressResponse = viewModel.dateSource.getSessionDetails()) {
                        is Result.Success -> {
                            viewModel.updateState(SetSessionLastPointHandler(addressResponse.data))
                        }
                        is Result.ErrorResult -> {
                            // A failed session fetch only clears isLoading. stateList keeps the
                            // values set above.
                            viewModel.state.value = viewModel.state.value.copy(isLoading = false)
                        }
                        else -> Unit
                    }
                }
            }

            is Result.ErrorResult -> {}
            else -> Unit
        }
    }
}
