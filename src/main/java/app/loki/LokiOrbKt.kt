/*
 * Draws the orb as a Lottie animation inside an AnimatedVisibility container. One LaunchedEffect
 * passes the loaded composition and state to LokiOrbStateCoroutine, which drives the shared
 * animatable. A second LaunchedEffect, inside the container, calls LokiOrbExitCoroutine whenever
 * the transition settles, so onEnter runs after the orb has appeared. Two remembered MutableStates
 * carry data across those coroutines and recompositions.
 */
package app.loki

import com.talratix.guarda.R
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LokiOrb(
    // Modifier of the visibility container
    modifier: Modifier = Modifier,
    // Modifier of the animation
    contentModifier: Modifier = Modifier,
    // State of the orb
    state: LokiOrbState,
    // Whether the orb should animate
    animate: Boolean = true,
    // Whether the orb is visible
    enabled: Boolean = animate && state != LokiOrbState.Listening,
    // Speed of the orb
    speed: Float = LokiOrbDefaults.Speed,
    // Transitions used when the orb appears and disappears
    enter: EnterTransition = fadeIn() + scaleIn(),
    exit: ExitTransition = fadeOut() + scaleOut(),
    @RawRes animation: Int = R.raw.mu_white,
    onEnter: (suspend () -> Unit)? = null,
) {
    // composition.value stays null until the raw resource is parsed, which is why it keys the
    // effect below.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animation)
    )
    // A single animatable is written by the state coroutine and read by LottieAnimation through
    // its progress.
    val lottieAnimatable = rememberLottieAnimatable()

    // Records whether onEnter already ran for the current appearance, and keeps that across
    // recompositions.
    val isVisible = remember { mutableStateOf(false) }
    // Holds the last state handed to the animatable, null before the first, so the state coroutine
    // can spot a Loading to Talking switch.
    val currentState = remember { mutableStateOf<LokiOrbState?>(null) }

    // Restarts when the composition finishes loading or state changes, and first cancels the old
    // coroutine, which may be suspended in an endless animate call.
    LaunchedEffect(key1 = composition.value, key2 = state, block = {
        LokiOrbStateCoroutine(
            state, lottieAnimatable, currentState, composition
        )
    })

    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = enter,
        exit = exit,
    ) {
        if (onEnter != null) {
            // Keyed on the settled transition state, so it reruns at each of PreEnter, Visible and
            // PostExit, and it is only installed when a callback exists.
            LaunchedEffect(transition.currentState) {
                LokiOrbExitCoroutine(isVisible, transition, state, onEnter)
            }
        }
        LottieAnimation(
            composition = composition.value,
            progress = { lottieAnimatable.progress },
            modifier = contentModifier,
        )
    }
}
