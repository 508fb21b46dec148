/*
 * Multiplies both components of a Double pair by one scalar factor.
 */
package app.exercise3

infix fun Pair<Double, Double>.scale(scalar: Double): Pair<Double, Double> = (this.first * scalar) to (this.second * scalar)
