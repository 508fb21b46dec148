/*
 * Compares the stored color with the value that drawScope.C(drawScope.c()) yields and, only when
 * Dp.b reports them unequal, passes that value wrapped in a2.h_2 to onSizeChanged.
 */
package program.transition

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp


class DrawBehindSizeListener(
    @JvmField val color: Long,
    @JvmField val onSizeChanged: (a2.h_2) -> Unit,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (!Dp.b(a2.h_2.b(color), a2.h_2.b(drawScope.C(drawScope.c())))) {
            val solidColorSize = drawScope.C(drawScope.c())
            onSizeChanged(a2.h_2(solidColorSize))
        }
    }
}
