/*
 * Builds a horizontal label renderer from style settings, turning color, typeface and font size
 * into an anti-aliased Paint that the renderer reuses for both measuring and drawing.
 */
package chart.axis

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.labels.LabelOffsetProvider
import app.chart.labels.LabelPositioner

@Composable
fun createHorizontalLabelRenderer(
    typeface: Typeface,
    color: Color,
    labelGenerator: LabelGenerator,
    fontSize: TextUnit = 12.sp,
    offset: Offset = Offset(0f, 12.dp.value),
    alignment: LabelPositioner = LabelPositioner.Companion.TopLinePlacement,
    labelStyle: LabelOffsetProvider = LabelOffsetProvider.OffsetHolder.Default,
): HorizontalLabelRendererImpl {
    // Density from the composition converts the sp font size to pixels, so text size follows the
    // device density and the user's font scale.
    val density = LocalDensity.current
    val paint = Paint().apply {
        this.color = color.toArgb()
        this.typeface = typeface
        this.textSize = with(density) { fontSize.toPx() }
        this.isAntiAlias = true
    }
    return HorizontalLabelRendererImpl(labelGenerator, paint, offset, alignment, labelStyle)
}
