/*
 * Fills the available width with a bar of fixed height, clipped to shape (a pill by default), and
 * hands drawing to ProgressCanvasDrawer, with theme colors as defaults.
 */
package app.ui.progress

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals

@Composable
fun IndicatorContainer(
    @SuppressLint("ModifierParameter") modifier: Modifier,
    backgroundColor: Color = ThemeLocals.current.trackColor,
    progressColor: Color = ThemeLocals.current.progressColor,
    height: Dp,
    shape: Shape = CircleShape,
    progressFraction: Float,
) {
    Canvas(
        modifier = modifier.fillMaxWidth().height(height).clip(shape),
        onDraw = remember(backgroundColor, progressColor, progressFraction) {
            ProgressCanvasDrawer(
                progressFraction = progressFraction,
                backgroundColor = backgroundColor,
                progressColor = progressColor,
            )
        }
    )
}
