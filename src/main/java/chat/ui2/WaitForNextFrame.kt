package chat.ui2

import androidx.compose.runtime.withFrameNanos

/** Suspends until the next frame (needs the composition's frame clock, as in a LaunchedEffect). */
suspend fun waitForNextFrame() {
    withFrameNanos { }
}
