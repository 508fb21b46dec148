package program.transition

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.animation.b_2
import app.animation.k_2
import app.animation.m_2
import pages.ProgramTransitionPage
/**
 * Resets the progress and animates it to 1 over a duration scaled by the first page,
 * flagging the animation while it runs.
 */
internal class ProgramTransitionAnimationCoroutine(
    private val transitionsState: MutableState<List<ProgramTransitionPage>>,
    private val progressAnimatable: b_2<Float, m_2>,
    private val isAnimatingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 is read below, so an empty page list skips the animation and leaves the flag
        // unchanged.
        if (transitionsState.value.isEmpty()) {
            return
        }
        // Progress is reset to 0 before the flag is set, so every run starts from the beginning.
        progressAnimatable.d(0f, k_2.e(0))
        isAnimatingState.value = true
        // The duration is 800 times the first page's factor, truncated: a factor of 1.5 gives
        // 1200.
        progressAnimatable.d(
            1f,
            k_2.e((800 * transitionsState.value[0].durationFactor).toInt())
        )
        isAnimatingState.value = false
    }
}
