/*
 * Starts min at the largest Float value and max at its negation.
 */
package geometry

class MinMax{
    var min = Float.MAX_VALUE.toDouble()
    var max = -min
}
