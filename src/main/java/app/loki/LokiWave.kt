/*
 * Plays a looping Lottie wave animation loaded from a raw resource, or holds it frozen at its
 * current progress. One animatable drives the picture. A launched effect restarts it whenever the
 * composition, reactive or useProgress changes. The drawing reads its progress on every frame.
 * Showing and hiding is animated separately by enabled, and the effect sits outside that wrapper,
 * so the animation keeps advancing while hidden.
 */
package app.loki

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
public fun LokiWave(
    modifier: Modifier = Modifier,
    reactive: Boolean = false,
    useProgress: Boolean = false,
    enabled: Boolean = true,
    enter: EnterTransition = fadeIn(tween(300)),
    exit: ExitTransition = fadeOut(tween(300)),
    data: Int = R.raw.wave,
) {
    // The composition loads asynchronously, which is why it is a key of the effect below: the
    // effect reruns once it resolves.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(data),
    )

    val animatable = rememberLottieAnimatable()

    // Changing reactive cancels the running loop and starts a new one, for example moving from the
    // idle marker pair to the reactive-start to reactive-end pair.
    LaunchedEffect(composition, reactive, useProgress) {
        if (useProgress) {
            // Hold the animation at its current progress
            animatable.snapTo(
                composition,
                animatable.progress,
            )
        } else {
            // Loop forever between the markers of the current wave state
            val waveState = if (reactive) WaveState.Reactive else WaveState.Idle
            // With Integer.MAX_VALUE iterations this call suspends until a key change or leaving
            // composition cancels the effect.
            animatable.animate(
                composition,
                iterations = Integer.MAX_VALUE,
                clipSpec = LottieClipSpec.Markers(
                    waveState.startMarker,
                    waveState.endMarker,
                ),
            )
        }
    }

    // The clip goes on the wrapper while the caller's modifier goes to the animation itself, so
    // size modifiers size the animation.
    AnimatedVisibility(
        visible = enabled,
        modifier = Modifier.clipToBounds(),
        enter = enter,
        exit = exit,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { animatable.progress },
            modifier = modifier,
        )
    }
}
