/*
 * Star rating given as a value out of max.
 */
package exercise.results

import kotlin.math.roundToInt

data class Stars(val value: Int, val max: Int)

/**
 * For example, 2 of 3 gives 66.67, which rounds to 67. A zero value or zero max returns 0, so max
 * is never used as a zero divisor.
 */
fun Stars.toPercent(): Int = if (value == 0 || max == 0) 0 else (value.toDouble() / max * 100).roundToInt()
