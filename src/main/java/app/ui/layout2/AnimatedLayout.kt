/*
 * Draws a scroll thumb inside a fixed-height track. The overflow, containerSize minus primarySize,
 * sets the thumb's length and the range that scrollOffset is mapped from. The resulting pixel
 * offset is animated, so the thumb glides rather than jumps.
 */
package app.ui.layout2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.ui.spec.LocalAppDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import kotlin.math.roundToInt

/**
 * Scroll indicator: a track of height [secondarySize] with a thumb whose length follows the
 * visible share of the content and whose position follows [scrollOffset] (in pixels).
 * Nothing is drawn when the content fits into the track.
 */
@Composable
public fun AnimatedLayout(
    modifier: Modifier,
    primarySize: Dp,
    containerSize: Dp,
    secondarySize: Dp,
    verticalPadding: Dp = LocalAppDimens.current.scrollbarThumbMinLength,
    containerColor: Color = LocalAppColors.current.neutral,
    headerColor: Color = LocalAppColors.current.accent,
    scrollOffset: Float,
) {
    // If the overflow is no taller than the track, the composable returns before creating any
    // animation state, and nothing is drawn.
    if (containerSize - primarySize <= secondarySize) {
        return
    }

    val density = LocalDensity.current
    val sizeIncrement = containerSize - primarySize
    val paddingPx = with(density) { secondarySize.toPx() }
    // The thumb length is the track squared over the overflow. At density 1, a 100px track over a
    // 400px overflow gives 25px.
    val paddingToSizeRatio = with(density) { secondarySize.toPx() * paddingPx / sizeIncrement.toPx() }

    // The thumb is never shorter than verticalPadding
    val verticalPaddingPx = with(density) { verticalPadding.toPx() }
    // A length below verticalPadding is raised to it. With a 40px minimum, the 25px thumb becomes
    // 40px.
    val adjustedRatio = with(density) {
        (if (paddingToSizeRatio < verticalPaddingPx) verticalPaddingPx else paddingToSizeRatio).toDp()
    }

    // Travel is the track minus the thumb, 60px in the example, and it caps the offset.
    val adjustedRatioPx = with(density) { (secondarySize - adjustedRatio).toPx() }

    val totalDifference = with(density) { sizeIncrement.toPx() - secondarySize.toPx() }
    // The scroll range is overflow minus track, 300px here. 150px scrolled gives 150 / 300 * 60 =
    // 30px, and the clamp keeps the thumb inside the track.
    val calculatedOffset = (
        if (totalDifference > 0.0f) {
            scrollOffset / totalDifference * adjustedRatioPx
        } else {
            0.0f
        }
    ).coerceIn(0.0f, adjustedRatioPx)

    val animatedOffset = animateFloatAsState(calculatedOffset)

    val containerShape = LocalAppShapes.current.small

    Box(
        modifier = modifier
            .requiredHeight(secondarySize)
            .clipToBounds()
            .background(containerColor, containerShape),
    ) {
        Box(
            modifier = Modifier
                .offset { IntOffset(0, animatedOffset.value.roundToInt()) }
                .fillMaxWidth()
                .height(adjustedRatio)
                .background(headerColor, containerShape),
        )
    }
}
