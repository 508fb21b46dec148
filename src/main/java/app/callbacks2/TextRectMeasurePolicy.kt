/*
 * Measures a layout whose children split into two groups by their parent data. Plain children are
 * sized to text rectangles and placed at the rectangles' top-left corners. Children carrying
 * ParentDataHolder go to an overlay measurement gated by isOverlayVisible. The layout size comes
 * from the constraints through helpers, and placement is handed to MultiCaseLambda branch 0 with
 * both placeable lists.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable


class TextRectMeasurePolicy(
    @JvmField val isOverlayVisible: Function0<Boolean>,
    @JvmField val textRects: Function0<List<m1.d_2?>?>
) : androidx.compose.ui.layout.V_2 {
    override fun measure_3p2s80s(
        scope: androidx.compose.ui.layout.X_2,
        measurables: List<androidx.compose.ui.layout.U_2>,
        constraints: Long
    ): androidx.compose.ui.layout.W_2 {
        var children = ArrayList<androidx.compose.ui.layout.U_2>(measurables.size)
        measurables.size.let { childrenCount: Int ->
            var index = 0
            while (index < childrenCount) {
                val child = measurables[index]
                // Order is kept, so the i-th plain child pairs with the i-th rectangle below.
                if (child.f() !is ParentDataHolder) children.add(
                    child
                )
                ++index
            }
        }

        val textRects = this.textRects.invoke()
        var artworkPlaceables: List<Pair<Placeable, a2.j_2>>? = null
        if (textRects != null) {
            val destination = ArrayList<Pair<Placeable, a2.j_2>>(textRects.size)
            val rectsSize = textRects.size
            var index = 0
            while (index < rectsSize) {
                val rect = textRects[index]
                // A null rectangle yields no placeable, but the index still advances, so the child
                // at that index is never measured.
                val placeable = if (rect != null) {
                    val top = rect.b
                    val left = rect.a
                    // Width and height are floored to whole units. For example, a rect from 10.7
                    // to 50.2 gives floor(39.5) = 39.
                    val constraints = a2.b_2.b(
                        Math.floor((rect.c - left).toDouble()).toFloat().toInt(),
                        Math.floor((rect.d - top).toDouble()).toFloat().toInt(),
                        5
                    )
                    // There must be at least as many plain children as rectangles. A shorter child
                    // list throws IndexOutOfBoundsException here.
                    val measurable = children[index].r0(constraints)
                    // x in the high 32 bits, y in the low 32 bits
                    val topLeft = (Math.round(left).toLong() shl 32) or (Math.round(top)
                        .toLong() and 0xFFFFFFFFL)
                    val offset = a2.j_2(topLeft)
                    Pair(measurable, offset)
                } else {
                    null
                }
                if (placeable != null) destination += placeable
                ++index
            }
            artworkPlaceables = destination
        }

        var overlayChildren: ArrayList<androidx.compose.ui.layout.U_2>

        val destination = ArrayList<androidx.compose.ui.layout.U_2>(measurables.size)
        measurables.size.let { childrenCount: Int ->
            var index = 0
            while (index < childrenCount) {
                val child = measurables[index]
                if (child.f() is ParentDataHolder) destination += child
                ++index
            }
        }
        overlayChildren = destination

        val overlayPlaceables = ListUtils.measureOverlayChildren(overlayChildren, isOverlayVisible)

        val layoutWidth = a2.a_2.h(constraints)
        val layoutHeight = a2.a_2.g(constraints)


        var result = MultiCaseLambda(
            0,
            artworkPlaceables,
            overlayPlaceables
        );
        return scope.R0(
            layoutWidth,
            layoutHeight,
            TJ.x_2.a,
            result
        )
    }
}
