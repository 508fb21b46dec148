/*
 * Returns a suspend block that waits 1500 ms, then sets textNoDataVisible to true.
 */
package app.metrics2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun showNoDataTextAfterDelay(textNoDataVisible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(1500)
    textNoDataVisible.value = true
}
