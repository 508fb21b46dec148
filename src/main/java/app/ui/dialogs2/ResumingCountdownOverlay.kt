/*
 * Shows a fading overlay while z is true and counts down from 3, one step per second, then calls
 * onHideOverlay.
 */
package app.ui.dialogs2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import chat.ui2.ScreenLambda2
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private val resumeDelay = 1.seconds.inWholeMilliseconds

@Composable
fun drawOverlay(
    z: Boolean,
    onHideOverlay: () -> Unit,
) {
    // This value is reset to 3 at each countdown start, so a second countdown begins from 3.
    val countdownState = remember { mutableIntStateOf(3) }

    // Changing z cancels a running countdown, and a false z starts nothing.
    LaunchedEffect(z) {
        if (!z) return@LaunchedEffect
        countdownState.intValue = 3
        repeat(3) {
            delay(resumeDelay)
            countdownState.intValue -= 1
        }
        onHideOverlay()
    }

    // Hidden once the count reaches 0, about 3 seconds after z turns true, so the fade-out starts
    // when onHideOverlay runs.
    AnimatedVisibility(
        visible = z && countdownState.intValue > 0,
        enter = fadeIn(),
        exit = fadeOut(),
        content = ScreenLambda2(countdownState, 3),
    )
}
