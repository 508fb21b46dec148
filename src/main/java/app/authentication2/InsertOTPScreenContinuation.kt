/*
 * Shows the software keyboard 150 ms after each navigation event from the view model. run suspends
 * for as long as the flow keeps emitting, and a null controller makes each event a no-op after the
 * delay.
 */
package app.authentication2

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

class InsertOTPScreenContinuation(private val viewModel: InsertOtpViewModel, private val onDone: SoftwareKeyboardController?) {
    suspend fun run() {
        // On each navigation event, wait briefly before notifying.
        viewModel.navigationEventsFlow.collect {
            delay(150L)
            onDone?.show()
        }
    }
}
