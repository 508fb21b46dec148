/*
 * Wraps a strength target with its index and derives two value flags.
 */
package exercise

import extensions.isTrue
import strength.Target

data class ExerciseTarget(
    val index: Int,
    val target: Target
) {
    /**
     * The flags are fixed at construction; a value of 0 sets isZero and clears isPositive.
     */
    val isPositive = target.targetValue?.toDouble()?.let { it > 0.0 }.isTrue
    val isZero = target.targetValue?.toDouble()?.let { it == 0.0 }.isTrue
}
