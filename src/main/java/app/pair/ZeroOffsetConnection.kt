/*
 * X keeps only the vertical part of available, and r0 always returns Offset.Zero.
 */
package app.pair

import androidx.compose.ui.geometry.Offset
import z1.a_2

class ZeroOffsetConnection : a_2 {
    override fun X(source: Int, available: Offset) = Offset(0f, available.y)

    override fun r0(source: Int, consumed: Offset, available: Offset) = Offset.Zero
}
