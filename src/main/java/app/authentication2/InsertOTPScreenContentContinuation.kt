package app.authentication2

import androidx.compose.foundation.ScrollState

class InsertOTPScreenContentContinuation(private val scrollState: ScrollState) {
    /**
     * Int.MAX_VALUE is clamped to the scroll maximum, so this always reaches the bottom.
     */
    suspend fun run() {
        // Scrolls to the end of the content.
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }
}
