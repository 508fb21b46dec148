/*
 * Supplies a modifier factory that fills an element and paints an animated shimmer behind it, plus
 * a lazy-list item that shows the secondary list placeholder. The shimmer's geometry comes from
 * the screen size converted to pixels. One infinite transition drives both offset coordinates with
 * the same duration, linear easing and reverse mode, so X and Y reach start and end together and
 * swing back and forth along a straight line.
 */
package app.demo.session

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import app.compose.screen.ThemeLocals
import app.ui.list.ListPlaceholder
import app.ui.motion.ShimmerDefaults
import app.ui.resources.dpToPx
import app.ui.shimmer.ShimmerBottomDraw
import app.ui.styles.PlaceholderVariants

internal object DemoScreenLambda {

    /**
     * Modifier factory that fills the element and draws a shimmer moving back and forth behind it.
     */
    val shimmerModifierFactory: @Composable Modifier.() -> Modifier = {
        val screenWidth = dpToPx(LocalConfiguration.current.screenWidthDp)
        val screenHeight = dpToPx(LocalConfiguration.current.screenHeightDp)
        val radius = screenWidth * 0.66f
        val start = remember { Offset(screenWidth * 0.3f, screenHeight * 0.1f) }
        val end = remember {
            // For a screen 1000 px wide and 2000 px tall, radius is 660 and start is (300, 200).
            // Then shift is 220 and end is (520, -20), so the offset travels up and to the right
            // at 45 degrees.
            val shift = radius / 3f
            // start and end are remembered without keys. They keep the values from the first
            // composition, while radius is worked out again on every composition.
            Offset(start.x + shift, start.y - shift)
        }
        val transition = rememberInfiniteTransition()
        val offsetX = transition.animateFloat(
            initialValue = start.x,
            targetValue = end.x,
            animationSpec = infiniteRepeatable(
                tween(ShimmerDefaults.durationMillis, easing = LinearEasing),
                RepeatMode.Reverse
            ),
            label = ""
        )
        val offsetY = transition.animateFloat(
            initialValue = start.y,
            targetValue = end.y,
            animationSpec = infiniteRepeatable(
                tween(ShimmerDefaults.durationMillis, easing = LinearEasing),
                RepeatMode.Reverse
            ),
            label = ""
        )
        val startColor = ThemeLocals.LocalColors.current.shimmerStart
        val endColor = ThemeLocals.LocalColors.current.shimmerEnd
        val drawShimmer = remember(offsetX, offsetY, startColor, endColor, radius) {
            // The keys are the State objects, not their current values. So the draw object is kept
            // across animation frames and rebuilt only when the colours or radius change or the
            // states are replaced.
            ShimmerBottomDraw(offsetX, offsetY, startColor, endColor, radius)
        }
        fillMaxSize().drawBehind(drawShimmer)
    }

    val listPlaceholderItem: @Composable LazyItemScope.() -> Unit = {
        ListPlaceholder(variant = PlaceholderVariants.Secondary)
    }
}
