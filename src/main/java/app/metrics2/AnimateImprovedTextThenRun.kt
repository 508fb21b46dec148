/*
 * Returns a suspend block that pulses scale only while textImprovedVisible is true, then calls
 * onAnimate; when false, nothing runs and onAnimate is not called.
 */
package app.metrics2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.animation.animateFloatValue
import kotlinx.coroutines.CoroutineScope

fun animateImprovedTextThenRun(
    textImprovedVisible: MutableState<Boolean>,
    onAnimate: () -> Unit,
    scale: MutableFloatState
): suspend CoroutineScope.() -> Unit = {
    if (textImprovedVisible.value) {
        // Scale is driven from 1 up to 1.7 and back, and every value is written into scale.
        animateFloatValue(1f, 1.7f) { scale.floatValue = it }
        animateFloatValue(1.7f, 1f) { scale.floatValue = it }
        onAnimate.invoke()
    }
}
