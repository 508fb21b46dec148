/*
 * Draws a circle centered beyond the bottom-right corner of the draw area, shifted by
 * horizontalOffset and glowOffset, and fills it with a radial gradient.
 */
package app.ui5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

class GradientDrawer(
	private val horizontalOffset: Dp,
	private val startColor: Color,
	private val endColor: Color,
) : Function1<DrawScope, Unit> {
	override fun invoke(scope: DrawScope) {
		val center = Offset(scope.size.width + with(scope) { horizontalOffset.toPx() }, scope.size.height + with(scope) { Dimens.glowOffset.toPx() })
		val radius = with(scope) { Dimens.glowRadius.toPx() }
		// The gradient spans 0.9 of the circle's radius, so the color changes between 63% and 90%
		// of it. The clamped endColor fills the outer rim.
		scope.drawCircle(
			brush = Brush.radialGradient(
				0.7f to startColor,
				1f to endColor,
				center = center,
				radius = radius * 0.9f,
			),
			radius = radius,
			center = center,
		)
	}
}
