package app.effects2

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.resetToBeginning
import kotlinx.coroutines.CoroutineScope


class LottieLoopEffect(
    private val animatable: LottieAnimatable
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each launch makes one call to resetToBeginning with the animatable.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.resetToBeginning()
    }
}
