/*
 * Immutable integer rectangle given by its top-left corner and size; CVImage.crop turns it into an
 * OpenCV Rect.
 */
package com.talratix.computervisionlib.cv

class CVRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVRect) return false

        // Plain Int equality suffices here, and hashCode combines the same four fields in the same
        // order.
        return this.x == other.x
                && this.y == other.y
                && this.width == other.width
                && this.height == other.height
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "CVRect(x=$x, y=$y, width=$width, height=$height)"
}
