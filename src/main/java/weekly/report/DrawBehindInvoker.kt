package weekly.report

import androidx.compose.ui.graphics.drawscope.DrawScope
import motion2.f_2
import motion2.PackedValue
/**
 * The size is held packed in a Long. The block receives the newly read value, never the captured
 * one.
 */
class DrawBehindInvoker(
    val size: Long,
    val block: (PackedValue) -> Unit
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Reports the current value only when it differs from the one this was created with
        if (!f_2.b(PackedValue.unpack(size), PackedValue.unpack(drawScope.C(drawScope.c())))) {
            val currentSize = drawScope.C(drawScope.c())
            block(PackedValue(currentSize))
        }
    }
}
