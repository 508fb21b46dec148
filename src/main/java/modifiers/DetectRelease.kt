package modifiers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * While [enabled], calls [onRelease] each time a finger lifts from the element (the touches still
 * reach what lies below it).
 */
fun Modifier.detectRelease(enabled: Boolean, onRelease: () -> Unit): Modifier =
    if (!enabled) this
    else pointerInput(onRelease) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            if (waitForUpOrCancellation() != null) onRelease()
        }
    }
