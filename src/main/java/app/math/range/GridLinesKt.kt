/*
 * Builds a GridLines whose tick source defaults to the single shared GridDefaults instance and
 * whose stroke width defaults to zero.
 */
package app.math.range

import com.talratix.guarda.charts.grid.GridOrientation
import n1.l0_2

public fun create(
    paint: l0_2,
    orientation: GridOrientation,
    ticks: TickSourceBase = GridDefaults.defaultTicks,
    strokeWidth: Float = 0f,
): GridLines = GridLines(
    paint = paint,
    orientation = orientation,
    ticks = ticks,
    strokeWidth = strokeWidth,
)
