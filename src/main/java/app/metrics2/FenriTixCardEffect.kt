/*
 * When isCompleted is true, it waits 100 ms and then sets startAnimation to true. Otherwise it
 * does nothing.
 */
package app.metrics2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FenriTixCardEffect(
    val startAnimation: MutableState<Boolean>,
    val isCompleted: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isCompleted) {
            delay(100L)
            startAnimation.value = true
        }
    }
}
