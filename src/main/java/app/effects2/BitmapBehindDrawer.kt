/*
 * The block maps the scope's wrapped size to an Offset, and when a bitmap is present it goes with
 * that offset to DrawScope.o0. Before that, the offset plus half the bitmap size gives a centre,
 * which is passed with strokeWidth twice to a call on the p1() handle. With no bitmap nothing else
 * happens.
 */
package app.effects2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import app.providers.FeedNotificationChannelProvider

class BitmapBehindDrawer(
    private val block: Function1<Any?, Any?>,
    bitmap: n1.n_2?,
    private val strokeWidth: Float,
    private val bitmapSize: Long
) : Function1<Any?, Any?> {
    private val bitmap: n1.W_2? = bitmap

    override fun invoke(arg: Any?): Any? {
        val targetWidth = strokeWidth
        val drawScope = arg as DrawScope
        val size = m1.f_2(drawScope.c())
        // The block's result is cast to Offset, and its packed long is used both for the centre
        // and in the draw call.
        val unpackedSize = (block.invoke(size) as Offset).a
        val targetBitmap = bitmap
        if (targetBitmap != null) {
            // Packed values hold two floats: x or width in the high 32 bits, y or height in the low 32 bits.
            val unpackedOffset = unpackedSize
            val offsetX = Float.fromBits((unpackedOffset shr 32).toInt())
            val offsetY = Float.fromBits((unpackedOffset and 4294967295L).toInt())
            val sizePacked = bitmapSize
            val widthVal = Float.fromBits((sizePacked shr 32).toInt())
            val heightVal = Float.fromBits((sizePacked and 4294967295L).toInt())
            // Example: offset (10, 20) and size 40 by 30 give centre (30, 35).
            val centeredOffsetX = offsetX + (widthVal / 2f)
            val centeredOffsetY = offsetY + (heightVal / 2f)
            val packedOffset = (centeredOffsetX.toRawBits().toLong() shl 32) or
                (centeredOffsetY.toRawBits().toLong() and 4294967295L)

            val contextHandle = drawScope.p1()
            // Read before the handle is changed; the finally block passes it to resetAndSet even
            // when drawing throws.
            val connectedCtx = contextHandle.c()
            contextHandle.g().o()
            try {
                contextHandle.a().i(targetWidth, targetWidth, packedOffset)
                DrawScope.o0(drawScope, targetBitmap, unpackedSize, null, 60)
            } finally {
                FeedNotificationChannelProvider.resetAndSet(contextHandle, connectedCtx)
            }
        }
        return Unit
    }
}
