/*
 * Starts the wearable sync orchestrator first, then initializes the wearable connection manager.
 */
package app.chat.ui3

internal class InitWearableCoroutine(
    private val viewModel: MonaLisaChatViewModel
) {

    suspend fun run() {
        viewModel.wearableSyncOrchestrator.start()
        viewModel.wearableConnectionManager.init()
    }
}
