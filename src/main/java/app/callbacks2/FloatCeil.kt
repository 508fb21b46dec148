/*
 * Rounds a float up to the next whole number and returns it as an Int.
 */
package app.callbacks2

object FloatCeil {
    @JvmStatic
    fun ceilToInt(f: Float): Int = Math.round(Math.ceil(f.toDouble()).toFloat());
}
