/*
 * Packs two points into Longs, with the x float in the high 32 bits and the y float in the low 32
 * bits, and passes them with color and a width from l1 to DrawScope.l0.
 */
package app.ui.button

import androidx.compose.ui.graphics.drawscope.DrawScope


class BehindDrawLambda(
    val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = drawScope.l1(unitScale)
        // Both points share this y, read from the low 32 bits of drawScope.c(); the end x comes
        // from its high 32 bits.
        val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        // Line along the bottom edge, from x = 0 to the full width
        val start = (0.0F.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val end = (Float.fromBits((drawScope.c() shr 32).toInt()).toRawBits().toLong() shl 32) or
            (0xffffffffL and height.toRawBits().toLong())
        DrawScope.l0(drawScope, color, start, end, strokeWidth, 0, null, 0.0F, 496)
    }
}
