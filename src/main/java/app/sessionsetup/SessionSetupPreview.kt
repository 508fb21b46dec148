/*
 * Holds an AnimatedVisibility content lambda that draws PlacementProgressBar.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object SessionSetupPreview {

    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        PlacementProgressBar()
    }

}
