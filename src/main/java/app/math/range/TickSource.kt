/*
 * Contract for supplying tick values between a minimum and maximum bound.
 */
package app.math.range

interface TickSource {
    fun valuesBetween(min: Float, max: Float): ArrayList<Number>
}
