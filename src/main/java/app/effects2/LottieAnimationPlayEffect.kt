package app.effects2

import kotlinx.coroutines.CoroutineScope
import story.LottieAnimationPhoenixStoryItem

class LottieAnimationPlayEffect(
    private val repeat: Boolean,
    private val animatable: N6.b_2,
    private val story: LottieAnimationPhoenixStoryItem,
    private val compositionState: N6.q_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When repeating, the animatable's a() value goes in the iteration slot. Otherwise the
        // story's iteration count is used, and a() is passed further along.
        if (repeat) {
            val iteration = animatable.a()
            N6.b_2.a_2.b(
                animatable,
                compositionState.value as com.airbnb.lottie.c_2?,
                iteration,
                12
            )
        } else {
            val iteration = story.iterations
            val context = animatable.a()
            N6.b_2.a_2.a(
                animatable,
                compositionState.value as com.airbnb.lottie.c_2?,
                iteration,
                false,
                0.0f,
                null,
                context,
                null,
                1978
            )
        }
    }
}
