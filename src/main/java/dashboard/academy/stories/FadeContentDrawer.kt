package dashboard.academy.stories

import kotlin.math.abs

class FadeContentDrawer(private val offsetState: y0.K_2, private val threshold: Int, private val color: Long) : (p1.b_2) -> Unit {
    override fun invoke(scope: p1.b_2) {
        val state = offsetState
        // Same offset formula as RotationLayerAction; an offset of 1 page gives overlay alpha 0.7,
        // an offset of 0 none.
        val value = state.m() + (state.l() - threshold)
        scope.J1()
        // Overlay whose alpha grows with the page's distance from the current one
        p1.e_2.Y0(scope, n1.I_2.b(abs(value) * 0.7f, color), 0L, 0L, 0f, 0, 126)
    }
}
