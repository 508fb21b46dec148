/*
 * When animate is true, waits 200 ms, then sets visibleState to true.
 */
package app.metrics2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun MoodSuccessEffect(visibleState: MutableState<Boolean>, animate: Boolean) {
    if (animate) {
        delay(200)
        visibleState.value = true
    }
}
