package app.timer2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.R
import app.ui.dimens11.Dimens
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import util.dpToPx

/**
 * Dimension constants for StarTag components.
 */
object StarTagDimens {
    /** Star icon size (20dp) used in the star count badge. */
    val largeSize = 20.dp

    /** Distance (16dp) the star badge slides during the animation. */
    val smallSize = 16.dp
}

/**
 * Simple star count badge displaying a star icon and the count.
 */
@Composable
internal fun StarCountBadge(modifier: Modifier, starCount: Int) {
    Row(
        modifier = modifier
            .background(LocalColors.current.tagBackground, LocalShapes.current.tag)
            .padding(horizontal = Dimens.tagPaddingHorizontal, vertical = Dimens.tagPaddingVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_star_24dp),
            contentDescription = null,
            modifier = Modifier.size(StarTagDimens.largeSize),
            tint = LocalColors.current.starIcon,
        )
        Text(
            text = "+$starCount",
            color = LocalColors.current.onTag,
            style = LocalTypography.current.label,
        )
    }
}

/**
 * Animated star count badge.
 *
 * When [animationKey] changes while [starCount] is positive, the badge slides in from
 * the left, holds, then slides out to the right while fading in and out.
 */
@Composable
internal fun StarTagAnimated(
    modifier: Modifier = Modifier,
    starCount: Int,
    animationKey: Int?,
) {
    // Horizontal offset and alpha of the badge
    val offsetX = remember { Animatable(0f) }
    // Alpha starts at 0, so the badge stays hidden until an animation runs, and it ends hidden
    // again.
    val alpha = remember { Animatable(0f) }

    // The distance is in pixels because Animatable values feed IntOffset. At density 2, 16dp gives
    // 32f.
    val animationDistance = dpToPx(StarTagDimens.smallSize)

    // Last key for which the animation was handled
    var lastAnimationKey by remember { mutableStateOf(animationKey) }

    LaunchedEffect(animationKey) {
        // Skip when there are no stars or the key has not changed
        if (starCount <= 0 || lastAnimationKey == animationKey) {
            // The key is recorded even when skipped. Because lastAnimationKey starts as the
            // initial key, the first composition never animates.
            lastAnimationKey = animationKey
            return@LaunchedEffect
        }
        // snapTo cancels any slide still running on offsetX; the keyframe at 0 then moves the
        // badge to -animationDistance.
        offsetX.snapTo(animationDistance)

        // Both animations run concurrently for 1500 ms as children of the effect, so a new key
        // cancels them.
        launch {
            offsetX.animateTo(
                targetValue = animationDistance,
                keyframes {
                    durationMillis = 1500
                    -animationDistance at 0           // Start: off to the left
                    0f at 500                         // Arrive at rest
                    // From 1000 to 1500 ms the offset moves to targetValue. With 32px, the offset
                    // goes -32, 0, 0, then 32.
                    0f at 1000                        // Hold, then slide out to the right
                }
            )
        }
        launch {
            alpha.animateTo(
                targetValue = 0f,
                keyframes {
                    durationMillis = 1500
                    0f at 0                           // Start: invisible
                    1f at 500                         // Fully visible
                    1f at 1000                        // Hold, then fade out
                }
            )
        }
        // Both launches return at once, so the key is recorded while the animations are still
        // running.
        lastAnimationKey = animationKey
    }

    // The offset lambda reads offsetX during placement, so sliding does not recompose; alpha.value
    // is read in composition and recomposes every frame.
    StarCountBadge(
        modifier = modifier
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .alpha(alpha.value),
        starCount = starCount
    )
}
