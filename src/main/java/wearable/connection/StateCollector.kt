/*
 * Passes each connection result to the callback first, then sets the manager's loading flag, which
 * is true only while the latest result is Loading.
 */
package wearable.connection

import app.result.Result2 as Result
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val block: (Result<Unit>) -> Unit,
    private val manager: WearableConnectionManager
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        block(value)
        manager.mutableState.value = manager.state.value.copy(isConnectionLoading = value is Result.Loading)
    }

}
