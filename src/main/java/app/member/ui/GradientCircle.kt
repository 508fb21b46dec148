/*
 * Draws a gradient-filled circle of radius times radiusScale, centred that far right of and below
 * the given point, turned circleTilt degrees.
 */
package app.member.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate

// Moved from BririRoDrawUtils.kt (another version's report drawing, left out), for the release notes' stories.
fun DrawScope.drawGradientCircle(
    gradient: Brush,
    centre: Offset,
    radius: Float,
    circleTilt: Float,
    radiusScale: Float,
    alpha: Float
) {
    // The pivot is the circle's own centre, so the turn moves only the gradient; e.g. centre
    // (10,10), radius 20, scale 0.5 draws radius 10 at (20,20).
    rotate(degrees = circleTilt, pivot = Offset(centre.x + radius * radiusScale, centre.y + radius * radiusScale)) {
        drawCircle(
            gradient,
            radius = radius * radiusScale,
            center = Offset(
                centre.x + radius * radiusScale,
                centre.y + radius * radiusScale
            ),
            alpha = alpha
        )
    }
}
