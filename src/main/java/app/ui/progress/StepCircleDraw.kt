package app.ui.progress

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws one arc per step in [color], then the first [activeSteps] arcs again in
 * [completedColor], using the animated alpha stored in [progressPoints].
 *
 * @param progressDiameter Degrees taken by a single step.
 * @param progressOffset Gap in degrees left on each side of a step.
 * @param progressPoints Start angle and animated alpha of every step.
 **/
class StepCircleDraw(
  val color: Color,
  val strokeWidth: Dp,
  val eclipseWidth: Int,
  val progressDiameter: Float,
  val progressOffset: Int,
  val progressPoints: ArrayList<Pair<Float, State<Float>>>,
  val completedColor: Color,
  val activeSteps: Int,
) : Function1<DrawScope, Unit> {

  override fun invoke(drawScope: DrawScope) {
    // Arcs of all steps, kept inside the canvas by half the stroke width
    val stroke = Stroke(width = with(drawScope) { strokeWidth.toPx() }, cap = StrokeCap.Butt)
    // A stroke is centered on its path, so insetting by half its width keeps the arc inside the
    // canvas. With width 100 px and stroke 10 px, topLeft is 5 and size is 90.
    val strokeOffset = stroke.width / 2
    // Only the width is used, so arcs are circles even on a non-square canvas.
    val strokeSize = drawScope.size.width - 2 * strokeOffset
    // Step degrees minus the gap on both sides: 30° per step with offset 1 gives 28°.
    val strokeEclipseWidth = progressDiameter - progressOffset * 2
    // progressPoints needs at least eclipseWidth entries, or indexing throws.
    for (i in 0 until eclipseWidth) {
      // Only the start angle is read, so the base arcs are always fully opaque.
      val (strokeEclipseStart) = progressPoints[i]
      drawScope.drawArc(
        color = color,
        startAngle = strokeEclipseStart,
        sweepAngle = strokeEclipseWidth,
        useCenter = false,
        topLeft = Offset(strokeOffset, strokeOffset),
        size = Size(strokeSize, strokeSize),
        style = stroke,
      )
    }

    // Completed steps drawn on top of the same arcs
    val completedStroke = Stroke(width = with(drawScope) { strokeWidth.toPx() }, cap = StrokeCap.Butt)
    val completedOffset = completedStroke.width / 2
    val completedSize = drawScope.size.width - 2 * completedOffset
    for (j in 0 until activeSteps) {
      // This guard lets activeSteps exceed the number of steps without an index error.
      if (j < progressPoints.size) {
        // Animated alpha of this step
        val animateScale = progressPoints[j].second.value
        val (completedEclipseStart) = progressPoints[j]
        drawScope.drawArc(
          color = completedColor,
          startAngle = completedEclipseStart,
          sweepAngle = strokeEclipseWidth,
          useCenter = false,
          topLeft = Offset(completedOffset, completedOffset),
          size = Size(completedSize, completedSize),
          alpha = animateScale,
          style = completedStroke,
        )
      }
    }
  }
}
