package celebration

import kotlinx.coroutines.CoroutineScope

internal class VibrateDevicesContinuation(
    private val viewModel: CelebrationViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Vibrates the wear device; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wearDevice.vibrate()
    }
}
