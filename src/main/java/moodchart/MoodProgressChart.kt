package moodchart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

/**
 * The mood development's chart on the session's success page, written from its caller (MoodDevelopmentContent): the
 * moods before and after are two points, the higher mood the higher point, joined by a line in [colors] (before's
 * colour, then after's). With no data a dashed line runs through the middle. With [showProgressAnimation] the line
 * grows from the mood before to the one after over [durationMillis]; then [onAnimationFinished] is called.
 */
@Composable
fun MoodProgressChart(
    modifier: Modifier,
    colors: List<Color>,
    previousScore: Int?,
    currentScore: Int?,
    isEmpty: Boolean,
    showProgressAnimation: Boolean,
    durationMillis: Long,
    onAnimationFinished: (() -> Unit)?,
) {
    val progress = remember { Animatable(if (showProgressAnimation) 0f else 1f) }
    LaunchedEffect(showProgressAnimation) {
        if (showProgressAnimation) progress.animateTo(1f, tween(durationMillis.toInt()))
        onAnimationFinished?.invoke()
    }
    Canvas(modifier) {
        val stroke = 4.dp.toPx()
        if (isEmpty || previousScore == null || currentScore == null) {
            val middle = size.height / 2
            drawLine(colors.first(), Offset(0f, middle), Offset(size.width, middle), stroke,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 3 * stroke)))
            return@Canvas
        }
        // One step of room above the higher mood and below the lower one: equal moods sit in the middle.
        val lowest = minOf(previousScore, currentScore) - 1
        val steps = (maxOf(previousScore, currentScore) + 1 - lowest).toFloat()
        fun pointOf(score: Int, x: Float) = Offset(x, size.height * (1f - (score - lowest) / steps))
        val before = pointOf(previousScore, size.width / 4)
        val after = pointOf(currentScore, size.width * 3 / 4)
        val end = lerp(before, after, progress.value)
        drawLine(colors.last(), before, end, stroke)
        drawCircle(colors.first(), 3 * stroke, before)
        drawCircle(colors.last(), 3 * stroke, end)
    }
}
