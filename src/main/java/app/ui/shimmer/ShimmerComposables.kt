/*
 * Two placeholder backgrounds stacked from Boxes, filled with shimmer colors taken from the
 * current theme. Each fills its space with the base color. It then tints one half with a faint
 * vertical gradient between the highlight and surface colors. Over the same half it lays a
 * base-to-transparent gradient that blends the tint's inner edge into the plain base. ShimmerLeft
 * works on the bottom half and ShimmerRight on the top half, with the gradient directions
 * mirrored.
 */
package app.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import modifiers.withFactor
import app.compose.screen.ThemeLocals

@Composable
fun ShimmerLeft() {
    val colors = ThemeLocals.appColors.current
    val base = colors.shimmerBase
    val highlight = colors.shimmerHighlight
    val widgetSurface = colors.shimmerSurface

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(base)
    ) {
        // Bottom half, highlight at its top running to surface at the bottom, drawn through a 20%
        // alpha layer so it only tints the base beneath.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter)
                .graphicsLayer(alpha = 0.2f)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            highlight,
                            widgetSurface,
                        )
                    )
                )
        )
        // Drawn after the tint over the same half: base at its top edge, which is mid-screen,
        // fading to transparent by 40% of its height, so the tint has no hard line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter)
                .withFactor(1f)
                .background(
                    Brush.verticalGradient(
                        0f to base,
                        0.4f to Color.Transparent
                    )
                )
        )
    }
}

@Composable
fun ShimmerRight() {
    val colors = ThemeLocals.appColors.current
    val base = colors.shimmerBase
    val highlight = colors.shimmerHighlight
    val widgetSurface = colors.shimmerSurface

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(base)
    ) {
        // Mirror of the left tint: top half, surface at the top running to highlight at its bottom
        // edge, which is mid-screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.TopCenter)
                .graphicsLayer(alpha = 0.2f)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            widgetSurface,
                            highlight,
                        )
                    )
                )
        )
        // Transparent for the upper half of this box, then darkening to base at its bottom edge,
        // which hides the seam at mid-screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.TopCenter)
                .withFactor(1f)
                .background(
                    Brush.verticalGradient(
                        0.5f to Color.Transparent,
                        1f to base
                    )
                )
        )
    }
}
