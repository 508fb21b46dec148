/*
 * Shows a circular progress ring with content composed over its centre, by default an animated
 * counter rendered as "value/total". AnimatedCircularProgress keeps a saved visibility flag,
 * copies clockwise into it after composition, and passes the flag to both the ring and onFinished.
 * AnimatedCounter animates an integer between two values, and ProgressLabel lays out the result
 * beside the total.
 */
package app.ui.progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalTypography
import kotlin.math.max

/**
 * A null count is passed on as 0, both to the ring and to the default counter.
 */
@Composable
fun AnimatedCircularProgress(
    modifier: Modifier = Modifier,
    startAngle: Float,
    sweepAngle: Float = Dimens.defaultSweepAngle,
    strokeWidth: Int,
    strokeCap: Int,
    count: Int? = null,
    trackColor: Color = LocalAppColors.current.progressTrack,
    progressColor: Color = LocalAppColors.current.progressIndicator,
    style: TextStyle = LocalTypography.current.counter,
    labelStyle: TextStyle = LocalLabelTypography.current.label,
    onFinished: @Composable (Boolean) -> Unit = { visible ->
        AnimatedCounter(strokeWidth, strokeCap, count ?: 0, visible, style, labelStyle)
    },
    strokeStyleLambda: (Float) -> Unit = {},
    clockwise: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The flag starts false and survives configuration changes, so the first frame is always
        // composed with false until the effect runs.
        val isVisible = rememberSaveable { mutableStateOf(false) }

        // Keyed on clockwise, the effect restarts whenever clockwise changes, so the flag follows
        // it one frame after composition.
        LaunchedEffect(clockwise) {
            isVisible.value = clockwise
        }

        CircularProgress(
            null,
            startAngle,
            sweepAngle,
            trackColor,
            progressColor,
            strokeWidth,
            strokeCap,
            count ?: 0,
            0,
            isVisible.value,
            strokeStyleLambda
        )

        // Composed after the ring in the centred Box, so it draws on top of the ring at its
        // centre.
        onFinished(isVisible.value)
    }
}

/**
 * When animate is false the target is previous; when true it counts up to current at 300 ms a
 * step, e.g. previous 2, current 5 gives 900 ms. If current is below previous the duration is 0
 * and the value jumps.
 */
@Composable
fun AnimatedCounter(
    current: Int,
    total: Int,
    previous: Int,
    animate: Boolean,
    style: TextStyle,
    labelStyle: TextStyle
) {
    // Counting takes 300 ms per step between previous and current
    val animatedCount by animateIntAsState(
        targetValue = if (animate) current else previous,
        animationSpec = tween(
            durationMillis = max(current - previous, 0) * 300,
            easing = LinearEasing
        )
    )

    ProgressLabel(
        animatedCount.toString(),
        total,
        style,
        labelStyle
    )
}

@Composable
fun ProgressLabel(
    text: String,
    value: Int,
    style: TextStyle,
    labelStyle: TextStyle
) {
    // alignByBaseline keeps both texts on one baseline even though they use different styles.
    Row(modifier = Modifier.wrapContentSize()) {
        Text(
            text = text,
            modifier = Modifier.alignByBaseline(),
            color = LocalAppColors.current.textPrimary,
            style = style
        )
        Text(
            text = "/$value",
            modifier = Modifier.alignByBaseline(),
            color = LocalAppColors.current.textSecondary,
            style = labelStyle
        )
    }
}
