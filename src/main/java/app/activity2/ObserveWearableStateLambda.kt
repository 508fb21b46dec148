/*
 * Collects wearable connection states from the use case and stores each one, null included, as
 * wearableStatus. Each update copies the current state, so its other fields are kept.
 */
package app.activity2

import wearable.connection2.WearableConnectionState

class ObserveWearableStateLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val states = viewModel.getWearableStateUseCase.states
        val updateHandler = WearableStateUpdate(viewModel)
        states.collect { updateHandler(it) }
    }

    class WearableStateUpdate(private val viewModel: ProfileViewModel) {
        suspend operator fun invoke(state: WearableConnectionState?) {
            val currentState = viewModel.state.value
            viewModel.state.value = currentState.copy(wearableStatus = state)
        }
    }
}
