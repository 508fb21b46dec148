package dashboard.academy.stories

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import kotlin.math.min

// Rotates a page and fades it depending on its offset from the current pager page.
class RotationLayerAction(private val offsetState: PagerState, private val threshold: Int) : (n1.U_2) -> Unit {
    override fun invoke(layer: n1.U_2) {
        val state = offsetState
        val value = state.m() + (state.l() - threshold)
        val direction = value < 0f
        // The angle's sign follows the offset's side: +45 per unit below zero, -45 otherwise; only
        // positive angles are capped at 90.
        layer.q(min(app.animation.B_2.c.a(abs(value)) * (if (direction) 45f else -45f), 90f))
        layer.t0(Bp.h_2.d(if (direction) 0f else 1f, 0.3f))
    }
}
