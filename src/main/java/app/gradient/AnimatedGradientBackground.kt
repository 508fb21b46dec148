/*
 * Fills the whole available area with a radial gradient that animates over 1000 ms toward the
 * given GradientSpec, and calls back once it has settled. One transition drives a vertical-center
 * float plus a float and a color for every stop. A LaunchedEffect keyed on the gradient suspends
 * until the transition's current state equals its target.
 */
package app.gradient

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.gradient.presets.daytimeGradient
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@Composable
fun AnimatedGradientBackground(
    gradient: GradientSpec = daytimeGradient(),
    onAnimationFinished: (() -> Unit)? = null
) {
    val transition = updateTransition(targetState = gradient)
    // Reading through this state lets the effect, which restarts only when the gradient changes,
    // call the newest callback rather than the one captured at launch.
    val currentOnAnimationFinished by rememberUpdatedState(onAnimationFinished)

    // A new gradient cancels the pending wait, so the callback fires only for a target that is
    // actually reached.
    LaunchedEffect(gradient) {
        // Wait until the transition has settled on the new gradient, then notify
        FilteredFlow(
            snapshotFlow { transition.currentState == transition.targetState }.distinctUntilChanged()
        ).first()
        currentOnAnimationFinished?.invoke()
    }

    // The animated value is used as a fraction of height: 0.25 on an 800 px canvas puts the center
    // at y = 200.
    val cy by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 1000) }
    ) { state -> state.gradientAngle }

    // Stops missing from an animated state fall back to the target gradient's stop at the same index
    val stops = gradient.colorStops.indices.map { index ->
        val sStop by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 1000) }
        ) { state -> (state.colorStops.getOrNull(index) ?: gradient.colorStops[index]).first }
        // The number of stops, and so of animations, always follows the target gradient's stop
        // count.
        val sColor by transition.animateColor(
            transitionSpec = { tween(durationMillis = 1000) }
        ) { state -> (state.colorStops.getOrNull(index) ?: gradient.colorStops[index]).second }
        sStop to sColor
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        // The radius is half the width, so on a 400 px wide canvas colors reach their last stop
        // 200 px from the center.
        drawRect(
            brush = Brush.radialGradient(
                *stops.toTypedArray(),
                center = Offset(size.width / 2f, cy * size.height),
                radius = size.width / 2f
            )
        )
    }
}
