package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.report.weekly.BadgeImage
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.util.pxToDp

/**
 * The week's badges when they are few (under five with an image): side by side, each its image over its name, sliding
 * in one after the other (BadgeRotationLayerBlock) and fading out once the page's animation ends ([animate]).
 */
@Composable
fun ReportItemsLayout(
    modifier: Modifier = Modifier,
    badges: List<BadgeImage>,
    animate: Boolean,
    screenWidthPx: Float,
    screenHeightPx: Float,
) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(animate) {
        progress.animateTo(if (animate) 0f else 1f, tween(550))
    }
    // Each badge takes a fifth of the screen's width, no more than a quarter of its height.
    val badgeSize = pxToDp(minOf(screenWidthPx / 5f, screenHeightPx / 4f))
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom) {
        badges.forEachIndexed { index, badge ->
            Column(
                modifier = Modifier.graphicsLayer(BadgeRotationLayerBlock(progress.asState(), index)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImageWithPlaceholder(modifier = Modifier.size(badgeSize), model = badge.imageUrl)
                Text(text = badge.name, color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)
            }
        }
    }
}
