/*
 * Drawing callback type whose invoke takes a DrawScope, four Offsets and nullable Floats, leaving
 * only P8 and P12 to P15 generic.
 */
package function

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope


interface Function15<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, R> : Function<R> {
    operator fun invoke(p1: DrawScope, p2: Offset, p3: Offset, p4: Offset, p5: Offset, p6: Float?, p7: Float?, p8: P8, p9: Float?, p10: Float?, p11: Float?, p12: P12, p13: P13, p14: P14, p15: P15): R
}
