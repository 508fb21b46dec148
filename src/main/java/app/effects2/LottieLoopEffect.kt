package app.effects2

import kotlinx.coroutines.CoroutineScope


class LottieLoopEffect(
    private val animatable: N6.b_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each launch makes one call to N6.h_2.b with the animatable.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        N6.h_2.b(animatable)
    }
}
