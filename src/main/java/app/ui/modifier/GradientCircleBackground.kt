package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws behind the content a circle as wide as the artwork, filled with a vertical gradient from [startColor] to
 * [endColor]; its centre lies [topOffset] below the top, the artwork [imageHeight] tall.
 */
fun Modifier.gradientCircleBackground(startColor: Color, endColor: Color, topOffset: Dp, imageHeight: Dp): Modifier =
    drawBehind {
        val radius = size.width
        val centre = Offset(size.width / 2, topOffset.toPx() - imageHeight.toPx() / 2 + radius)
        drawCircle(Brush.verticalGradient(listOf(startColor, endColor), centre.y - radius, centre.y + radius), radius, centre)
    }
