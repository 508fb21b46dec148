package app.corner

import androidx.compose.ui.unit.Density


interface CornerSize {
    /**
     * Converts this corner to pixels for a shape whose size is shapeSize.
     */
    fun toPx(shapeSize: Long, density: Density): Float
}
