/*
 * Wraps a percentage as a Float that may fall outside 0 to 100, with LOWEST as a sentinel that the
 * overflow checks and the firstOrZero and lastOrZero helpers ignore. FromValue turns a raw
 * measurement into a Percentage2 relative to a base and a target. The companion functions combine
 * several values into one.
 */
package geometry

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.alnotor.math.Percentage")
data class Percentage2(val percentageValue: Float) : Comparable<Percentage2> {
    infix fun isLessThan(that: Percentage2) = percentageValue < that.percentageValue

    /**
     * Pins the value into 0 to 100, so 120 gives 100 and -5 gives 0.
     */
    fun clamped(): Float {
        return when {
            percentageValue > 100f -> 100f
            percentageValue < 0f -> 0f
            else -> percentageValue
        }
    }

    /**
     * Exactly 100 counts as overflow.
     */
    fun isOverflow() = this != LOWEST && percentageValue >= 100f
    fun isUnderflow() = this != LOWEST && percentageValue < 0f

    @Serializable
    @SerialName("com.alnotor.math.Percentage.FromValue")
    class FromValue(val base: Double, val target: Double) {
        /**
         * Gives the linear position of value from base towards target, in either direction. Base
         * 10, target 20 and value 15 give 50; base 20, target 10 and value 12 give 80; equal base
         * and target give ZERO.
         */
        fun percentOf(value: Double) = when {
            target > base -> ((value - base) / (target - base) * 100).toFloat()
                .let(::Percentage2)
            target < base -> ((base - value) / (base - target) * 100).toFloat()
                .let(::Percentage2)
            else -> ZERO
        }

    }

    override fun compareTo(other: Percentage2): Int {
        return percentageValue.compareTo(other.percentageValue)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is Percentage2 && percentageValue == other.percentageValue)

    override fun hashCode(): Int = percentageValue.hashCode()

    companion object {
        val HUNDRED = Percentage2(100f)
        val NINETY_NINE = Percentage2(99f)
        val ZERO = Percentage2(0f)
        val LOWEST = Percentage2(-Float.MAX_VALUE)

        // Clamps each value before averaging, so 150 and 50 give 75. With no values the average is
        // NaN.
        fun average(vararg values: Percentage2): Percentage2 {
            return values.map { it.clamped().toDouble() }
                .average().toFloat()
                .let { Percentage2(it) }

        }

        fun min(vararg values: Percentage2): Percentage2 {
            return values.minOrNull() ?: ZERO
        }

        /** The highest value, the one nearest to the gesture or pose being made; ZERO when empty. */
        fun mostCorrect(vararg values: Percentage2): Percentage2 = values.maxOrNull() ?: ZERO

        /** The lowest value, the part furthest from being made; ZERO when empty. */
        fun mostInCorrect(vararg values: Percentage2): Percentage2 = values.minOrNull() ?: ZERO

        // Skips LOWEST entries and falls back to ZERO.
        fun firstOrZero(vararg values: Percentage2): Percentage2 {
            return values.filter { it != LOWEST }.firstOrNull() ?: ZERO
        }

        fun lastOrZero(vararg values: Percentage2): Percentage2 {
            return values.filter { it != LOWEST }.lastOrNull() ?: ZERO
        }

    }

    override fun toString(): String = "$percentageValue%"

}
