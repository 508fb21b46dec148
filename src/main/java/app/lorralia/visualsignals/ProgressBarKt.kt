/*
 * Draws a circular progress arc with a count badge and a small dot below it, sized from the
 * available width. showBoxWithConstraints passes maxWidth and all flags to showProgressBar, which
 * animates progress and arc alpha and layers the three parts in one centered Box. showProgress
 * fades the arc, visible gates the badge, and enabled gates both badge and dot.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyTertiary
import app.ui.metrics.ProgressDimens
import app.ui.progress.ArcProgressIndicator

@Composable
fun showBoxWithConstraints(
    modifier: Modifier,
    progress: Float,
    count: Int,
    enabled: Boolean = true,
    visible: Boolean = true,
    showProgress: Boolean = true,
    color: Color = LocalAppColors.current.accent
) {

    // The maxWidth of the incoming constraints becomes the indicator size, so the modifier should
    // bound the width; with unbounded width, maxWidth is Dp.Infinity.
    BoxWithConstraints(modifier = modifier) {
        showProgressBar(
            size = maxWidth,
            progress = progress,
            count = count,
            enabled = enabled,
            visible = visible,
            showProgress = showProgress,
            color = color
        )
    }
}

/**
 * Progress is animated with a 10 ms linear tween, so the arc follows its input almost at once.
 */
@Composable
fun showProgressBar(
    size: Dp,
    progress: Float,
    count: Int,
    enabled: Boolean,
    visible: Boolean,
    showProgress: Boolean,
    color: Color
) {
    // Animaciones base
    val animatedProgress by animateFloatAsState(
        progress,
        tween(durationMillis = 10, easing = LinearEasing)
    )
    // Uses the default spring; a false showProgress fades the arc to alpha 0 but keeps it in the
    // layout.
    val animatedAlpha by animateFloatAsState(if (showProgress) 1f else 0f)

    Box(contentAlignment = Alignment.Center) {
        // Dibujar progreso circular, girado media vuelta
        ArcProgressIndicator(
            Modifier.rotate(180f).alpha(animatedAlpha),
            size,
            ProgressDimens.strokeWidth,
            ProgressDimens.gap,
            2,
            LocalAppColors.current.arc,
            LocalAppColors.current.arc,
            progress = animatedProgress
        )

        // Mostrar badge si corresponde
        AnimatedVisibility(
            visible = enabled && visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Hidden whenever enabled is false, whatever visible says, while the arc still depends
            // only on showProgress.
            Text(
                text = count.toString(),
                color = color,
                textAlign = TextAlign.Center,
                style = LocalTypographyTertiary.current.badge
            )
        }

        // The dot sits at the bottom center, pushed down by the stroke width and sized by the gap
        // dimension; it needs both enabled and showProgress to be true.
        AnimatedVisibility(
            visible = enabled && showProgress,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = ProgressDimens.strokeWidth)
        ) {
            Box(
                Modifier
                    .size(ProgressDimens.gap)
                    .background(LocalAppColors.current.arc, CircleShape)
            )
        }
    }
}
