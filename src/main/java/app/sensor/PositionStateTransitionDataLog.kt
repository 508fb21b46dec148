/*
 * Records a move from one PositionState to another; either end may be null, and the no-argument
 * constructor leaves both ends null.
 */
package app.sensor

import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState

class PositionStateTransitionDataLog(
    val origin: PositionState?,
    val destination: PositionState?
) {
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionStateTransitionDataLog) return false

        if (origin != other.origin) return false
        return destination == other.destination
    }

    override fun hashCode(): Int {
        // With both ends null the hash is 0; origin is multiplied by 31, so swapping origin and
        // destination usually changes the hash.
        var result = origin?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PositionStateTransitionDataLog(origin=$origin, destination=$destination)"
    }
}
