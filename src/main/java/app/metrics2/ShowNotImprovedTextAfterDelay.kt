/*
 * Returns a suspend block that waits 1800 ms, then sets textNotImprovedVisible to true.
 */
package app.metrics2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun showNotImprovedTextAfterDelay(textNotImprovedVisible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(1800)
    textNotImprovedVisible.value = true
}
