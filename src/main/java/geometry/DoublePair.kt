/*
 * Holds two Double values, printed in the same form as Kotlin's Pair.
 */
package geometry

data class DoublePair<F,S>(val first:Double, val second:Double) {
    override fun toString(): String = "Pair(first=$first, second=$second)"
}
