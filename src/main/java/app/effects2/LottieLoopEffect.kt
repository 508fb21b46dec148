package app.effects2

class LottieLoopEffect(
    private val animatable: N6.b_2
) : suspend (rL.D_2) -> Unit {
    /**
     * Each launch makes one call to N6.h_2.b with the animatable.
     */
    override suspend fun invoke(scope: rL.D_2) {
        N6.h_2.b(animatable)
    }
}
