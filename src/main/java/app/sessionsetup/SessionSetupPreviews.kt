/*
 * Exposes SessionSetupPreview's content lambda as a static JVM field, so both names share one
 * lambda.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object SessionSetupPreviews {

    /**
     * Shows the [PlacementProgressBar] inside an AnimatedVisibility.
     */
    @JvmField
    val previewContent: @Composable AnimatedVisibilityScope.() -> Unit = SessionSetupPreview.content
}
