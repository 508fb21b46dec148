/*
 * Line height is top-to-bottom extent, since top sits above the baseline as a negative value.
 */
package app.chart.labels

import android.graphics.Paint
import kotlin.math.abs

fun Paint.FontMetrics.lineHeight(): Float =
    abs(this.top) + abs(this.bottom)
