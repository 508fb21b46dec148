/*
 * Layers are stacked in one clipped circle, each over the last because later children of a Box
 * paint on top: the frame colour, the picture, a white veil when not achieved, then a spinner when
 * loading. Both flags come from the caller.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.image.AsyncImage

/**
 * A badge's round picture of [size]: greyed while not [achieved], with a spinner while its details load.
 * [decoration] names the badge's frame, drawn as [decorationWidth] of padding around the picture.
 */
@Composable
fun BadgeIcon(
    imageUrl: String,
    isLoading: Boolean,
    decoration: String,
    achieved: Boolean,
    size: Dp,
    decorationWidth: Dp,
) {
    // Clipping before background keeps the frame colour inside the circle, and background before
    // padding lets that colour fill the ring the padding leaves; an empty decoration makes the
    // ring transparent.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(if (decoration.isEmpty()) Color.Transparent else LocalAppColors.current.cardBackground)
            .padding(decorationWidth),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            modifier = Modifier.size(size).clip(CircleShape),
            model = imageUrl,
            placeholderContent = { Box(Modifier.size(size).background(LocalAppColors.current.cardBackground)) },
        )
        if (!achieved) {
            Box(Modifier.size(size).background(Color.White.copy(alpha = 0.6f)))
        }
        // The spinner is half the badge size, for example 24.dp for a 48.dp badge.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(size / 2))
        }
    }
}
