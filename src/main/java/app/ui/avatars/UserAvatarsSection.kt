/*
 * Builds a bottom-aligned row of user avatars followed by a placeholder card. UserAvatarsRow
 * passes the image URLs, selected index, spacing and shape to ImageCarousel at the theme's avatar
 * size. It then appends Placeholder, which plays the blank Rive animation on a surface-colored
 * rounded box sized from the dimension spec.
 */
package app.ui.avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.ui.compose6.RiveAnimation
import app.ui.compose9.ImageCarousel
import app.ui.dimens11.Dimens
import app.ui.image.PlaceholderSize
import app.ui.spec.LocalDimensionSpec

/**
 * The caller's modifier comes first, then a fixed size of the spec's card minimum width and
 * minimum height, then the rounded background.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    val dimensionSpec = LocalDimensionSpec.current
    val minWidth = dimensionSpec.cardMinWidth
    val minHeight = dimensionSpec.minHeight
    val backgroundColor = LocalAppColors.current.surface
    val shape = LocalAppShapes.current.radiusM

    RiveAnimation(
        modifier = modifier
            .size(minWidth, minHeight)
            .background(backgroundColor, shape),
        resId = R.raw.blank,
    )
}

@Composable
fun UserAvatarsRow(
    modifier: Modifier = Modifier,
    usersImageUrls: List<String>,
    selectedIndex: Int = 3,
    spacing: Dp = Dimens.spacingXs,
    shape: PlaceholderSize = PlaceholderSize.Mini
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        ImageCarousel(
            modifier = Modifier.padding(end = Dimens.spacingXs),
            imageUrls = usersImageUrls,
            selectedIndex = selectedIndex,
            spacing = spacing,
            imageSize = LocalDimensionSpec.current.avatarSize,
            shape = shape
        )

        // Called with no modifier, so it keeps its spec size and sits on the row's bottom edge,
        // after the carousel's end padding.
        Placeholder()
    }
}
