/*
 * Lets corner sizes compute pixels from a packed Long size; the Compose Size overload forwards its
 * packedValue to that method.
 */
package app.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density


interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    fun toPx(shapeSize: Long, density: Density): Float

    override fun toPx(shapeSize: Size, density: Density): Float = toPx(shapeSize.packedValue, density)
}
