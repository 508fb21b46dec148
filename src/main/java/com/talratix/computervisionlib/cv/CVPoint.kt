/*
 * Mutable Double point. Changing x or y changes hashCode, so an instance held as a hash key must
 * not be mutated.
 */
package com.talratix.computervisionlib.cv

class CVPoint(var x: Double, var y: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVPoint) return false

        // compareTo makes NaN equal to NaN and separates 0.0 from -0.0, matching hashCode.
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
        return "CVPoint(x=$x, y=$y)"
    }
}
