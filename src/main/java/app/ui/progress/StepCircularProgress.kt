package app.ui.progress

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.LocalAngleDegrees

/**
 * Circle of [eclipseWidth] step arcs on a canvas of [size].
 *
 * @param activeSteps Number of steps drawn in [completedColor].
 * @param filledSteps Steps before this index fade in; the others stay hidden unless [animated] is set.
 * @param progressOffset Gap in degrees on each side of a step.
 * @param animated Fades in every step.
 * @param onDraw Called when the animation of a step finishes.
 **/
@Composable
fun stepCircles(
    modifier: Modifier = Modifier,
    size: Dp,
    strokeWidth: Dp,
    color: Color,
    completedColor: Color,
    activeSteps: Int,
    eclipseWidth: Int,
    filledSteps: Int,
    progressOffset: Int = 1,
    animated: Boolean,
    onDraw: (Float) -> Unit,
) {
    // Fraction of completed steps, 0 when there are no steps
    val progressFraction = eclipseWidth.takeIf { it > 0 }
        ?.let { (activeSteps.toDouble() / it).toFloat() }
        ?: 0.0f

    // Degrees taken by a single step
    val progressEclipseStart = (LocalAngleDegrees.current.sweep.toDouble() / eclipseWidth).toFloat()

    // Start angle of every step with its alpha, each step starting 300 ms after the previous one
    val progressPoints = (0 until eclipseWidth).mapTo(ArrayList()) {
        // The start is shifted by progressOffset to leave the leading gap. With a 360° sweep and
        // 12 steps, each step takes 30°, so step 2 starts at 61°.
        val progressEclipseOffset = it * progressEclipseStart + progressOffset

        // Target alpha is 0 only for unanimated steps at or past filledSteps.
        val progressPointsState = if (!animated && it >= filledSteps)
            0.0f
        else
            1.0f

        // Each fade lasts 300 ms and is delayed by its index times 300 ms, so step 3 starts at 900
        // ms. onDraw receives the final alpha.
        progressEclipseOffset to animateFloatAsState(
            targetValue = progressPointsState,
            animationSpec = TweenSpec(300, it * 300, app.animation.B_2.d),
            finishedListener = onDraw
        )
    }
    Canvas(
        Bp.g_2.n(
            D8.t_2.i(modifier, progressFraction).size(size),
            -LocalAngleDegrees.current.startOffset
        ),
        remember(color, strokeWidth, eclipseWidth, progressEclipseStart, progressOffset, progressPoints, completedColor, activeSteps) {
            StepCircleDraw(color, strokeWidth, eclipseWidth, progressEclipseStart, progressOffset, progressPoints, completedColor, activeSteps)
        }
    )
}
