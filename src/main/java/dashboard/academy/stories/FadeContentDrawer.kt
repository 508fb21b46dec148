package dashboard.academy.stories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.abs

class FadeContentDrawer(private val offsetState: PagerState, private val threshold: Int, private val color: Long) : (p1.b_2) -> Unit {
    override fun invoke(scope: p1.b_2) {
        val state = offsetState
        // Same offset formula as RotationLayerAction; an offset of 1 page gives overlay alpha 0.7,
        // an offset of 0 none.
        val value = state.m() + (state.l() - threshold)
        scope.J1()
        // Overlay whose alpha grows with the page's distance from the current one
        DrawScope.Y0(scope, Color.b(abs(value) * 0.7f, color), 0L, 0L, 0f, 0, 126)
    }
}
