/*
 * Collects the last stored serial from app preferences and copies each emitted value into the
 * state's podSerialNumber. The call suspends for as long as the flow keeps emitting.
 */
package app.activity2

class ObserveLastZalleNiaSerialLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.appPreferences.lastZalleNiaSerial
        val updateHandler = SerialNumberUpdate(viewModel)
        flow.collect { updateHandler(it) }
    }

    class SerialNumberUpdate(private val viewModel: ProfileViewModel) {
        suspend operator fun invoke(serialNumber: String) {
            val currentState = viewModel.state.value
            viewModel.state.value = currentState.copy(podSerialNumber = serialNumber)
        }
    }
}
