/*
 * Acts as a Shape whose outline is always built from the one stored value. Size, layout direction
 * and density are ignored, so the outline never varies with them.
 */
package app.callbacks2

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ShapeOutlineProvider(
    @JvmField val shape: androidx.compose.ui.graphics.a_2
) : Shape {
    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): androidx.compose.ui.graphics.c_2 = androidx.compose.ui.graphics.c_2.a_2(shape)
}
