/*
 * Builds a vertical label renderer from style settings, converting color, typeface and sp font
 * size into an anti-aliased Paint and passing the draw options through unchanged.
 */
package chart.axis

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.labels.LabelOffsetProvider
import app.chart.labels.LabelPositioner

/**
 * The return type is the sealed interface, so callers see only draw. forceDraw draws labels even
 * when they overflow the canvas vertically.
 */
@Composable
fun createVerticalLabelRenderer(
    typeface: Typeface,
    color: Color,
    labelGenerator: LabelGenerator,
    forceDraw: Boolean = false,
    fontSize: TextUnit = 12.sp,
    offset: Offset = Offset(-12.dp.value, 0f),
    alignment: LabelPositioner = LabelPositioner.Companion.CenteredLinePlacement,
    labelStyle: LabelOffsetProvider = LabelOffsetProvider.OffsetHolder.Default,
): VerticalLabelRenderer {
    val context = LocalContext.current
    val density = LocalDensity.current
    val paint = Paint().apply {
        this.color = color.toArgb()
        this.typeface = typeface
        // Density converts the sp size to pixels at the current font scale.
        this.textSize = with(density) { fontSize.toPx() }
        this.isAntiAlias = true
    }
    return VerticalLabelRendererImpl(labelGenerator, paint, forceDraw, offset, alignment, labelStyle)
}
