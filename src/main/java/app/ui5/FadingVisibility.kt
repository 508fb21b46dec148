/*
 * Draws a full-width header band that fades in or out over one second whenever visible changes.
 * The band's height is the condensed or expanded header height. It is filled with a vertical
 * gradient that runs from the header background at 80% opacity into the header edge colour.
 */
package app.ui5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun FadingVisibility(condensed: Boolean, visible: Boolean) {
	val headerHeight = if (condensed) Dimens.condensedHeaderHeight else Dimens.expandedHeaderHeight
	val headerColor = ThemeLocals.current.headerBackground.copy(alpha = 0.8f)
	val edgeColor = ThemeLocals.current.headerEdge
	// Animates between 0 and 1, and the graphics layer below uses the result as the band's alpha.
	val bannerVisibilityValue by
		animateFloatAsState(
			targetValue = if (visible) 1f else 0f,
			animationSpec = tween(
				durationMillis = 1000,
				delayMillis = 0
			)
		)
	Box(
		modifier =
			Modifier.fillMaxWidth()
				.graphicsLayer {
					alpha = bannerVisibilityValue
					// ModulateAlpha applies the alpha to each draw call rather than to an
					// offscreen buffer, which suffices because only one rectangle is drawn.
					compositingStrategy = CompositingStrategy.ModulateAlpha
				}
				.drawBehind {
					// Header band fading from the translucent background into the edge colour
					drawRect(
						brush = Brush.verticalGradient(listOf(headerColor, edgeColor)),
						size = Size(size.width, headerHeight.toPx())
					)
				}
	)

}
