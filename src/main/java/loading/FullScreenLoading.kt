/*
 * Covers the whole screen with the theme background and a centred spinner, hiding whatever lies
 * beneath.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A progress indicator in the middle of the whole screen, on the theme's background.
 */
@Composable
fun FullScreenLoading() {
    // The background is drawn after fillMaxSize, so it covers the full area, not just the
    // indicator.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is given, so the indicator spins until it is removed. It takes the
        // theme's primary colour.
        CircularProgressIndicator(color = LocalAppColors.current.primary)
    }
}
