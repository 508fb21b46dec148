/*
 * After a firmware update, shows 90 percent progress, waits out the connection timeout, and then
 * connects to the sensor again.
 */
package game.intro

import com.talratix.guarda.game.common.evvevio.ProgressInfo
import kotlinx.coroutines.delay

class DiscoverAfterFirmwareUpdateDelayCoroutine(
    private val viewModel: GameIntroStepsViewModel
) {

    suspend fun invokeSuspend() {
        viewModel.updateState { copy(progressInfo = ProgressInfo.FIRMWARE_UPDATE_PROGRESS_INFO_90) }
        delay(viewModel.connectionTimeoutMs)
        // This is set after the wait, so only the wait above uses the earlier timeout; later waits
        // use 15 seconds.
        viewModel.connectionTimeoutMs = 15_000L
        viewModel.connectToSensor()
    }

}
