/*
 * Shows a rounded card that starts in a loading look and switches to a finished look when a timer
 * ends or the caller hides it. One boolean, shown, drives the title text, the container color
 * animation and the crossfade from a spinner to a check icon. A non-null visible from the caller
 * controls that boolean. With null, the card keeps its own flag and clears it after startDelay
 * plus duration.
 */
package app.onboarding.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dimens.Dimens
import app.effects.coloredShadow
import app.extensions.loadingBackground
import app.onboarding.OnboardingDimens
import app.ui.components.CloudStateContent
import app.ui.dimens11.Dimens as LayoutDimens
import app.compose.screen.ThemeLocals.LocalColors
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Passed with maxIndicatorSize to coloredShadow below, alongside the shadow color, alpha 0.05 and
 * the corner radius.
 */
val minIndicatorSize: Dp = 3.dp
val maxIndicatorSize: Dp = 6.dp

@Composable
fun ProgressiveLoadingCard(
    modifier: Modifier = Modifier,
    initialText: String,
    finalText: String,
    duration: Duration,
    startDelay: Duration,
    loadingColor: Color = LocalColors.current.loadingBackground,
    finishedColor: Color = LocalColors.current.loadingFinished,
    visible: Boolean? = null,
    onFinished: (() -> Unit)? = null
) {
    // Internal visibility if external not provided
    val internalVisible = remember { mutableStateOf(true) }
    // Caller-provided visibility wins; internalVisible is read only when visible is null, and
    // nothing here sets it back to true once it turns false.
    val shown = visible ?: internalVisible.value

    // Ends the loading state after the delay, unless it is hidden externally
    LaunchedEffect(visible) {
        // Keyed on visible, so any change of that argument cancels a pending wait and restarts it
        // from zero; false skips the timer, so onFinished is not called.
        if (visible == false) return@LaunchedEffect
        // The wait is the sum, e.g. a startDelay of 500 ms and a duration of 2 s finish after 2.5
        // s.
        delay(startDelay + duration)
        // Only the internal flag is flipped; with visible true the card keeps its loading look
        // after the timer until the caller passes false.
        if (visible == null) {
            internalVisible.value = false
        }
        onFinished?.invoke()
    }

    // Animates toward finishedColor over 400 ms once shown turns false.
    val containerColor by animateColorAsState(
        targetValue = if (shown) loadingColor else finishedColor,
        animationSpec = tween(durationMillis = 400)
    )

    Surface(
        modifier = modifier
            .wrapContentHeight()
            .coloredShadow(
                LocalColors.current.shadow,
                0.05f,
                Dimens.cornerRadius,
                minIndicatorSize,
                maxIndicatorSize
            ),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = containerColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = OnboardingDimens.loadingRowMinHeight)
                .padding(LayoutDimens.contentSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title
            CloudStateContent(
                text = if (shown) initialText else finalText,
                Modifier.weight(1f),
                {}
            ) {}
            Box(
                modifier = Modifier.size(LayoutDimens.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same 400 ms timing as the container color, so both transitions end
                // together.
                Crossfade(
                    targetState = shown,
                    animationSpec = tween(durationMillis = 400)
                ) { loading ->
                    if (loading) {
                        CircularProgressIndicator()
                    } else {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
            }
        }
    }
}
