/*
 * Drives a Lottie animatable from a coroutine effect using the composition currently held by the
 * result state, and suspends until the snap or animate call returns.
 */
package app.effects2

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CoroutineScope
import story.LottieAnimationPhoenixStoryItem

class LottieAnimationPlayEffect(
    private val repeat: Boolean,
    private val animatable: LottieAnimatable,
    private val story: LottieAnimationPhoenixStoryItem,
    private val compositionState: LottieCompositionResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When repeating, the animatable snaps to its own current progress. Otherwise it animates
        // the story's iteration count, starting from that progress.
        if (repeat) {
            // Snapping to the current progress keeps the position while applying the current
            // composition.
            val iteration = animatable.progress
            animatable.snapTo(
                compositionState.value,
                iteration
            )
        } else {
            val iteration = story.iterations
            val context = animatable.progress
            // animate suspends until the iterations finish or the coroutine is cancelled.
            animatable.animate(
                compositionState.value,
                iterations = iteration,
                initialProgress = context
            )
        }
    }
}
