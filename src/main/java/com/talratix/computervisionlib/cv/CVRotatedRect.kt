/*
 * Immutable rotated rectangle given by center, size and angle; drawRotatedRect hands the angle to
 * OpenCV RotatedRect, which reads it in degrees.
 */
package com.talratix.computervisionlib.cv

class CVRotatedRect(val center: CVPoint, val size: CVSize, val angle: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVRotatedRect) return false

        // center and size compare through their own value equality and angle through compareTo,
        // consistent with hashCode.
        if (center != other.center) return false
        if (size != other.size) return false
        if (angle.compareTo(other.angle) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + angle.hashCode()
        return result
    }

    override fun toString(): String {
        return "CVRotatedRect(center=$center, size=$size, angle=$angle)"
    }
}
