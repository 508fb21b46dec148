/*
 * Fills a band at the top edge: down the left side to amplitude, across as a sampled sine or one
 * quadratic curve, back up the right side, then closed along the top.
 */
package app.metrics2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import app.ui.moodimpact.MoodImpactDimens
import kotlin.math.PI
import kotlin.math.sin

class WaveBackgroundDrawer(
    private val amplitude: Dp,
    private val color: Color,
    private val wavy: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope) {
        val waveSize = MoodImpactDimens.waveAmplitude
        val width = drawBehind.size.width
        val waveHeight = with(drawBehind) { waveSize.toPx() }
        val amplitudePx = with(drawBehind) { amplitude.toPx() }
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(0f, amplitudePx)
            if (wavy) {
                // One full sine period across the width
                for (x in 0..width.toInt()) {
                    // Progress 0 and 1 give sin 0, so the wave meets amplitudePx at both edges; at
                    // quarter width it peaks waveHeight higher.
                    val progress = x / width.toFloat()
                    val wave = sin(progress * 1f * (2 * PI).toFloat() + 0f)
                    lineTo(x.toFloat(), amplitudePx - wave * waveHeight)
                }
            } else {
                // With the control point at -amplitudePx, the curve's midpoint is 0.25a + 0.5(-a)
                // + 0.25a = 0, so it touches the top edge at mid-width.
                quadraticTo(
                    x1 = width / 2f,
                    y1 = -amplitudePx,
                    x2 = width.toFloat(),
                    y2 = amplitudePx
                )
            }
            lineTo(width.toFloat(), 0f)
            close()
        }
        drawBehind.drawPath(path, color, style = Fill)
    }
}
