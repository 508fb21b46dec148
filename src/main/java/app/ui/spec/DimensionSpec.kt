/*
 * Fixed set of UI size values. Most are raw Float numbers with no unit attached, while a few are
 * already Dp or sp values. Only the fraction can be set through the constructor, and it defaults
 * to 0.74.
 */
package app.ui.spec

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Represents a specification for dimensions used in a user interface.
 */
class DimensionSpec(
    private val _fraction: Float = 0.74f,
) {
    /**
     * Read-only view of the constructor value; callers get 0.74 unless another fraction is passed.
     */
    val fraction: Float get() = _fraction

    /**
     * These Floats have no unit type, so each use site must convert them, for example with .dp.
     */
    val cardWidth: Float = 148f
    val cardHeight: Float = 272f
    val borderWidth: Float = 2f
    val iconSize: Float = 44f
    val spacing: Float = 10f
    val topPadding: Float = 40f
    val buttonSize: Float = 48f
    val sideLength: Float = 96f
    val gap: Float = 12f
    val innerPadding: Float = 24f
    val headerHeight: Float = 56f
    val cardMinWidth: Float = 48f
    val cardMaxWidth: Float = 220f

    val spaceSize: Float = 24f
    val maxHeight: Float = 272f
    val minHeight: Float = 148f
    val bottomPadding: Float = 40f
    val elevation: Float = 20f
    val iconPadding: Float = 48f
    val radius: Float = 4f

    /**
     * Width 24.dp and height 16.dp, following the DpSize argument order.
     */
    val contentPadding: DpSize = DpSize(24.dp, 16.dp)
    val startOffset: TextUnit = 7.sp
    val endOffset: TextUnit = 12.sp

    val textGap: Float = 20f
    val labelSize: Float = 20f
    val subtitleSize: Float = 12f
    val margin: Float = 40f
    val tailWidth: Float = 40f
    val thumbSize: Float = 32f

    val startSpacing: TextUnit = 24.sp
    val endSpacing: TextUnit = 14.sp

    val textSize: Float = 24f
    val titleSize: Float = 20f
    val thumbHeight: Float = 40f
    val trackBorder: Float = 2f
    val trackWidth: Float = 100f
    val trackHeight: Float = 80f
    val thumbOffset: Float = 52f
    val totalHeight: Float = 228f

}
