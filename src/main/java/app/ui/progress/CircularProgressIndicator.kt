/*
 * Draws a circular progress ring on a Compose canvas: a track arc in one color with a progress arc
 * on top, both starting near twelve o'clock. CircularProgressIndicator animates the value up from
 * zero. ProgressIndicatorLayout wraps a Canvas carrying progress semantics.
 * drawCircularProgressIndicator works out the angles and sizes, then calls drawProgressArc once
 * for the track and once for the progress.
 */
package app.ui.progress

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import kotlin.math.max

/**
 * On first composition the target is zero; once the effect runs it becomes progress, so the ring
 * animates up from 0, and later progress changes animate from the current value. The animation
 * runs even when animate is false, so onFinished can still fire.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float> = tween(durationMillis = 500, delayMillis = 100),
    size: Dp,
    strokeWidth: Dp,
    trackColor: Color = ThemeLocals.current.circularTrackColor,
    progressColor: Color = ThemeLocals.current.circularProgressColor,
    progress: Float,
    animate: Boolean = true,
    onFinished: (() -> Unit)? = null,
) {
    // Starts at zero and animates towards the progress once the effect has run
    var started by remember { mutableStateOf(false) }

    val progressScale: Float by animateFloatAsState(
        targetValue = if (started) progress else 0.0f,
        animationSpec = animationSpec,
        finishedListener = { onFinished?.invoke() },
    )

    // Keyed on Unit, so it runs once per entry into composition and not for later progress
    // changes.
    LaunchedEffect(Unit) {
        started = true
    }

    ProgressIndicatorLayout(
        modifier = modifier,
        size = size,
        trackStrokeWidth = strokeWidth,
        trackColor = trackColor,
        progressColor = progressColor,
        progress = if (animate) progressScale else progress,
    )
}


@Composable
fun ProgressIndicatorLayout(
    modifier: Modifier,
    size: Dp,
    trackStrokeWidth: Dp,
    progressStrokeWidth: Dp = trackStrokeWidth,
    strokeCap: StrokeCap = StrokeCap.Round,
    trackColor: Color,
    progressColor: Color,
    clockwise: Boolean = true,
    progressBrush: Brush? = null,
    progress: Float,
) {
    Canvas(modifier = modifier.progressSemantics(progress).size(size)) {
        drawCircularProgressIndicator(
            trackStrokeWidth = trackStrokeWidth,
            progressStrokeWidth = progressStrokeWidth,
            size = size,
            trackColor = trackColor,
            progressColor = progressColor,
            progressBrush = progressBrush,
            progress = progress,
            strokeCap = strokeCap,
            clockwise = clockwise,
        )
    }
}


/**
 * The stroke is centered on the arc path, so the oval is inset by half the stroke to keep its
 * outer edge within size; 40px with a 4px stroke gives a 36px diameter offset by 2px.
 */
fun DrawScope.drawProgressArc(
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    brush: Brush?,
    stroke: Stroke,
    size: Dp,
    topLeft: Offset,
    alpha: Float,
) {
    val halfStroke = stroke.width / 2
    val diameter = size.toPx() - 2 * halfStroke
    drawArc(
        brush = brush ?: SolidColor(color),
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = topLeft + Offset(halfStroke, halfStroke),
        size = Size(diameter, diameter),
        alpha = alpha,
        style = stroke,
    )
}


fun DrawScope.drawCircularProgressIndicator(
    trackStrokeWidth: Dp,
    progressStrokeWidth: Dp = trackStrokeWidth,
    size: Dp,
    trackColor: Color,
    progressColor: Color,
    progressBrush: Brush? = null,
    progress: Float,
    strokeCap: StrokeCap = StrokeCap.Round,
    topLeft: Offset = Offset.Zero,
    alpha: Float = 1.0f,
    clockwise: Boolean = true,
) {
    // A zero size would also make capAngle below divide by zero.
    if (size == Dimens.sizeZero) {
        return
    }

    // A wider progress stroke shrinks the track and centers it inside the progress ring
    val progressWider = progressStrokeWidth > trackStrokeWidth
    // With size 40dp, track 4dp and progress 8dp, trackSize is 32dp and the inset is 4dp on each
    // side.
    val trackSize = if (progressWider) size - trackStrokeWidth - progressStrokeWidth / 2.0f else size
    val trackTopLeft = if (progressWider) {
        val inset = (size - trackSize) / 2.0f
        Offset(inset.toPx(), inset.toPx())
    } else {
        topLeft
    }

    // Angle in degrees covered by half of the progress stroke (57.29578 = 180 / PI)
    val capAngle = progressStrokeWidth / (size / 2.0f) * 57.29578f / 2.0f
    // 270 degrees is the top of the circle for drawArc; with size 40dp and a 4dp stroke, capAngle
    // is about 5.73, so the arc starts at 275.73.
    val startAngle = 270.0f + capAngle
    // Round caps stick out at both ends, so twice capAngle is removed, otherwise once; progress
    // 0.5 gives 180 - 11.46 = 168.54. Any positive progress keeps at least 1 degree, and 0 gives
    // 0.
    val sweep = max(
        if (progress > 0.0f) 1.0f else 0.0f,
        progress * 360.0f - (if (strokeCap == StrokeCap.Round) 2 * capAngle else capAngle),
    )
    val effectiveProgress = if (!clockwise) -sweep else sweep

    // The track sweeps effectiveProgress - 360, going back from the same start over the part the
    // progress leaves free; at progress 0 it is a full -360 circle.
    drawProgressArc(
        startAngle,
        effectiveProgress - 360.0f,
        trackColor,
        null,
        Stroke(width = trackStrokeWidth.toPx(), cap = strokeCap),
        trackSize,
        trackTopLeft,
        alpha,
    )

    val progressCap = if (progress == 1.0f) StrokeCap.Square else strokeCap
    drawProgressArc(
        startAngle,
        effectiveProgress,
        progressColor,
        progressBrush,
        Stroke(width = progressStrokeWidth.toPx(), cap = progressCap),
        size,
        topLeft,
        alpha,
    )
}
