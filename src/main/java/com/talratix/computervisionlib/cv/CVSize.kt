/*
 * Immutable Double width and height; converted to OpenCV Size for resize and warpPerspective, and
 * produced by CVImage.getSize.
 */
package com.talratix.computervisionlib.cv

class CVSize(val width: Double, val height: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVSize) return false

        // compareTo lets NaN sizes match and keeps equals consistent with hashCode.
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "CVSize(width=$width, height=$height)"
    }
}
