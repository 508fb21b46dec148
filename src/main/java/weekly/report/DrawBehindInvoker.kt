package weekly.report

import motion2.f_2
import motion2.PackedValue
import p1.e_2

/**
 * The size is held packed in a Long. The block receives the newly read value, never the captured
 * one.
 */
class DrawBehindInvoker(
    val size: Long,
    val block: (PackedValue) -> Unit
) : (e_2) -> Unit {

    override fun invoke(drawScope: e_2) {
        // Reports the current value only when it differs from the one this was created with
        if (!f_2.b(PackedValue.unpack(size), PackedValue.unpack(drawScope.C(drawScope.c())))) {
            val currentSize = drawScope.C(drawScope.c())
            block(PackedValue(currentSize))
        }
    }
}
