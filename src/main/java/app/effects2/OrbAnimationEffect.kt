package app.effects2

import kotlinx.coroutines.CoroutineScope


class OrbAnimationEffect(
    private val animatable: l0.b_2<Float, l0.m_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until l0.b_2.d returns, then the effect completes.
        l0.b_2.d(
            animatable,
            0f,
            l0.k_2.e(1000, 0, null, 6),
            null,
            12
        )
    }
}
