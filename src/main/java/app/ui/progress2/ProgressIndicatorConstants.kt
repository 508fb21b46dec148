/*
 * Groups float values for start angle, sweep angle, stroke width and padding.
 */
package app.ui.progress2

object ProgressIndicatorConstants {
    const val START_ANGLE = -40f
    const val SWEEP_ANGLE = 72f
    const val STROKE_WIDTH = 4f
    const val PADDING = 20f
}
