/*
 * Shows a badge picture loaded from a URL, clipped to a circle of the given size, and can cover it
 * with a loading overlay. BadgeImage stacks AsyncImage and, when showIcon is set, BadgeIcon in one
 * centred Box, so the overlay and its spinner sit on top of the picture.
 */
package app.ui.badge2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.ui.image.AsyncImage
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.theme.overlayColor
import app.ui.theme.shape.BadgeDimensions

@Composable
fun BadgeImage(
    imageUrl: String,
    size: Dp,
    showIcon: Boolean = false
) {
    // Clipping the outer Box to a circle also trims the image and the overlay, since both are
    // drawn inside it.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            modifier = Modifier.size(size),
            model = imageUrl,
            loading = { Box(Modifier.size(size)) },
            error = { Box(Modifier.size(size)) },
            alignment = Alignment.Center
        )
        if (showIcon) {
            BadgeIcon()
        }
    }
}

// Loading overlay drawn on top of the badge image.
@Composable
fun BadgeIcon() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.overlayColor()),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(BadgeDimensions.progressSize),
            color = LocalAppColors.current.surface,
            strokeWidth = Dimens.progressStrokeWidth
        )
    }
}
