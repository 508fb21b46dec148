/*
 * Ends body verification on a timed sequence. After one second it sets cameraActive to true if it
 * is false, then hides the framing box, waits half a second and calls finishFraming. The caller is
 * suspended for at least 1.5 seconds.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState
import kotlinx.coroutines.delay
import app.chipper2.EventLogger

class BodyVerificationCompleter(private val viewModel: SessionSetupViewModel) {
    suspend fun complete() {
        viewModel.apply {
            cvSessionDataHolder.apply {
                delay(1000L)
                if (cameraActive.value == false) {
                    EventLogger.debug(TAG, "Body verification complete, enabling camera blur")
                    cameraActive.value = true
                }
            }
            uiState.value = uiState.value.copy(
                uiAction = FramingBoxState.HIDE_BOX,
            )
            delay(500L)
            finishFraming()
        }
    }
}
