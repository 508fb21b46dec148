/*
 * Records a move from one PressureState to another; either end may be null, and the no-argument
 * constructor creates an empty transition with both ends null.
 */
package app.sensor

import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState

class PressureStateTransitionDataLog(
    val origin: PressureState?,
    val destination: PressureState?
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PressureStateTransitionDataLog) return false

        if (origin != other.origin) return false
        return destination == other.destination
    }

    override fun hashCode(): Int {
        // Both ends null give a hash of 0, and the factor of 31 on origin keeps the direction of a
        // transition in the hash.
        var result = origin?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PressureStateTransitionDataLog(origin=$origin, destination=$destination)"
    }
}
