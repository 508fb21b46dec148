/*
 * Skeleton placeholders for loading states, built around the shimmer modifier. SkeletonBox sizes a
 * Box and shimmers it, SkeletonList repeats a skeleton in a lazy column or row, and ShimmerEffect
 * animates content in and out. While visible, Modifier.shimmer replaces an element's drawing with
 * an animated diagonal gradient under a solid color, caching the last outline between draws.
 */
package shimmer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation
import app.ui.dimens11.Dimens
import kotlin.math.max
import app.compose.screen.ThemeLocals.LocalShapes

@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    height: Dp,
    width: Dp? = null,
    shape: Shape = LocalShapes.current.radiusMax,
) {
    // Shimmer wraps the size modifiers below, so it paints over the bounds the box ends up with.
    val loadingModifier = modifier.shimmer(visible = visible, shape = shape)
    // A given width is applied first, so fillMaxWidth fills only within it; with width null the
    // box spans the available width.
    Box(
        modifier = (if (width != null) loadingModifier.width(width) else loadingModifier)
            .fillMaxWidth()
            .height(height)
    )
}

@Composable
internal fun SkeletonList(
    modifier: Modifier = Modifier,
    itemCount: Int,
    contentSize: Dp = Dimens.sizeSixteen,
    orientation: SkeletonListOrientation = SkeletonListOrientation.VERTICAL,
    skeleton: @Composable () -> Unit,
) {
    // Both branches emit itemCount skeletons spaced by contentSize; only the axis differs.
    when (orientation) {
        SkeletonListOrientation.VERTICAL -> {
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(contentSize),
                content = { items(itemCount) { skeleton() } }
            )
        }
        SkeletonListOrientation.HORIZONTAL -> {
            LazyRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(contentSize),
                content = { items(itemCount) { skeleton() } }
            )
        }
    }
}

@Composable
fun ShimmerEffect(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // Unlike shimmer's flag, true here shows the content.
        AnimatedVisibility(visible = visible, label = "ShimmerEffect") {
            content()
        }
    }
}

fun Modifier.shimmer(
    visible: Boolean,
    shape: Shape = RectangleShape,
    color: Color = shimmerColor,
    gradient: List<Color> = shimmerGradient,
    easing: Easing = LinearEasing,
): Modifier = composed {
    // Remembered holders that keep the previous draw's geometry and outline.
    val lastSize = remember { Ref<Size>() }
    val lastLayoutDirection = remember { Ref<LayoutDirection>() }
    val lastOutline = remember { Ref<Outline>() }

    // Each cycle waits 200 ms, moves from 0 to 1 over 1300 ms, then restarts at 0.
    val gradientProgress by rememberInfiniteTransition().animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1300,
                delayMillis = 200,
                easing = easing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "loading"
    )

    // Rebuilt only when a key changes; progress is read inside the draw block, so animation frames
    // redraw without recomposing.
    remember(visible, color, gradient, shape) {
        drawWithContent {
            // When visible, drawContent is never called, so the element's own content is hidden.
            if (visible) {
                val progress = gradientProgress

                val previousOutline = lastOutline.value
                val previousLayoutDirection = lastLayoutDirection.value
                val previousSize = lastSize.value

                // Reach grows to twice the larger side: a 100 by 40 box at progress 0.5 gives 100,
                // so the gradient runs from (50, 50) to (100, 100).
                val gradientWidth = max(size.width, size.height) * progress * 2f
                // At progress 0 the floor keeps start (0.005) and end (0.01) apart.
                val normalizedGradientWidth = if (gradientWidth < 0.01f) 0.01f else gradientWidth

                val brush = Brush.linearGradient(
                    colors = gradient,
                    start = Offset(normalizedGradientWidth / 2f, normalizedGradientWidth / 2f),
                    end = Offset(normalizedGradientWidth, normalizedGradientWidth)
                )

                val drawnOutline = when (shape) {
                    RectangleShape -> {
                        // The gradient is painted first and the solid color over it at full size.
                        drawRect(brush = brush, size = size)
                        drawRect(color = color, size = size)
                        // Rectangles store no outline, so a later non-rectangular draw builds a
                        // fresh one.
                        null
                    }

                    else -> {
                        // The outline is reused while size and layout direction stay the same.
                        val tempOutline =
                            if (size == previousSize && layoutDirection == previousLayoutDirection) {
                                previousOutline
                            } else {
                                null
                            }

                        // On a miss the outline is built for this scope's size, layout direction
                        // and density.
                        val tempOutlineReference =
                            tempOutline ?: shape.createOutline(size, layoutDirection, this)

                        drawOutline(tempOutlineReference, brush)
                        drawOutline(tempOutlineReference, color)
                        tempOutlineReference
                    }
                }

                // Recorded after each visible draw for the next frame's comparison.
                lastOutline.value = drawnOutline
                lastSize.value = size
                lastLayoutDirection.value = layoutDirection
            } else {
                // Hidden shimmer draws only the element's own content.
                drawContent()
            }
        }
    }
}
