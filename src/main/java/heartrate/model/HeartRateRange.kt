/*
 * Holds a minimum and maximum heart rate as plain integers.
 */
package heartrate.model

data class HeartRateRange(val min: Int, val max: Int)
