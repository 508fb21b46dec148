/*
 * Emits a refresh signal when the home screen is created.
 */
package move.home

internal class OnCreateEmitter(private val viewModel: MoveHomeViewModel) {
    suspend fun run() {
        viewModel.refreshEvents.tryEmit(Unit)
    }
}
