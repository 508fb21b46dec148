package app.corner

import motion2.Density

interface CornerSize {
    /**
     * Converts this corner to pixels for a shape whose size is shapeSize.
     */
    fun toPx(shapeSize: Long, density: Density): Float
}
