package interop.view

import androidx.compose.ui.node.LayoutNode
import interop.connection.InteropConnection

val placeholder: InteropConnection = object : InteropConnection() {}

// Lays the view out at the position of the node's coordinates, keeping its measured size.
fun placeView(view: CalibrationRepository<*>, node: LayoutNode) {
    val position = node.k0.c.z0(0L)
    // The long packs x's float bits in the high 32 bits and y's in the low 32. Each is rounded, so
    // 12.5f becomes 13.
    val x = Math.round(Float.fromBits((position shr 32).toInt()))
    val y = Math.round(Float.fromBits((position and 4294967295L).toInt()))
    view.layout(x, y, view.measuredWidth + x, view.measuredHeight + y)
}
