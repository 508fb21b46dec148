/*
 * Builds the content lambda for a rounded card inside a BoxScope. The label is shown through
 * AnimatedEnterCard, with AnimatedTitleContent as the title renderer, and a progress bar is
 * layered over it only when showProgress is true.
 */
package app.game.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cards.AnimatedEnterCard
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Content of a rounded card: an animated title and, optionally, a progress bar at the bottom
 */
fun RoundedCardContent(
    label: String,
    showProgress: Boolean,
    progress: Float,
    maxLines: Int
): @Composable BoxScope.() -> Unit = {
    AnimatedEnterCard(
        label,
        content = AnimatedTitleContent(maxLines),
    )
    if (showProgress) {
        // The bar spans the full width and sits on the bottom edge of the box. Progress is passed
        // through unchanged, so callers give a fraction, such as 0.5f for half.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            color = LocalAppColors.current.progressIndicator,
            backgroundColor = LocalAppColors.current.progressTrack
        )
    }
}
