/*
 * Moves the shared Lottie animatable to match a new orb state. Static freezes the current frame,
 * and any other state loops forever between its markers at its speed from the current progress. A
 * Talking state that follows Loading starts at Talking's start marker instead.
 */
package app.loki

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

suspend fun LokiOrbStateCoroutine(
    state: LokiOrbState,
    lottieAnimatable: LottieAnimatable,
    currentState: MutableState<LokiOrbState?>,
    composition: LottieCompositionResult,
) {
    if (state == LokiOrbState.Static) {
        // Snapping to the progress it already has stops playback without changing the frame.
        lottieAnimatable.snapTo(composition.value, lottieAnimatable.progress)
    } else {
        val clipSpec = LottieClipSpec.Markers(min = state.startAnimation, max = state.endAnimation)
        // speedValue holds the starting progress as a fraction of the whole composition; for
        // example, a marker at frame 60 in a 0 to 120 composition gives (60 - 0) / (120 - 0) =
        // 0.5.
        val speedValue = if (currentState.value is LokiOrbState.Loading && state is LokiOrbState.Talking) {
            // Start at the marker's position within the composition's frame range
            composition.value?.let { lottieComposition ->
                val markerFrame = lottieComposition.getMarker(clipSpec.min)?.startFrame ?: 0f
                (markerFrame - lottieComposition.startFrame) /
                    (lottieComposition.endFrame - lottieComposition.startFrame)
            } ?: 0f
        } else {
            lottieAnimatable.progress
        }
        // This is set before animate because, with IterateForever, that call only ends by
        // cancellation.
        currentState.value = state
        lottieAnimatable.animate(
            composition = composition.value,
            iterations = LottieConstants.IterateForever,
            speed = state.speed,
            clipSpec = clipSpec,
            initialProgress = speedValue,
        )
    }
    // After the Static branch, this records Static as the current state.
    currentState.value = state
}
