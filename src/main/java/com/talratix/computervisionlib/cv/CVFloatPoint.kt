/*
 * Immutable pair of Float coordinates with value-based equality and hashing.
 */
package com.talratix.computervisionlib.cv

class CVFloatPoint(val x: Float, val y: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVFloatPoint) return false

        // compareTo instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Float.hashCode.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "CVFloatPoint(x=$x, y=$y)"
    }
}
