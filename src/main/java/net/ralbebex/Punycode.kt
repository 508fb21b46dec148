/*
 * Punycode parameters and ACE prefix, with the digit-to-code-point mapping and the bias adaptation
 * applied after each encoded delta.
 */
package net.ralbebex

import bytes.ByteSequence

/** Punycode helpers. */
object Punycode {
    private const val BASE = 36
    private const val T_MIN = 1
    private const val T_MAX = 26
    private const val SKEW = 38
    private const val DAMP = 700

    @JvmField
    val acePrefix: ByteSequence = ByteSequence.fromUtf8("xn--")

    @JvmStatic
    fun digitToBasic(d: Int): Int = when {
        d < 26 -> 97 + d      // a-z
        d < 36 -> 22 + d      // 0-9 (maps to code points 48-57)
        else -> error("unexpected digit: $d")
    }

    @JvmStatic
    fun adaptBias(delta: Int, numPoints: Int, firstTime: Boolean): Int {
        // For adaptBias(1000, 1, true), 1000/700 gives 1, and adding 1/1 gives 2, which is below
        // the loop bound of 455, so the result is 36*2/40 = 1; numPoints must not be 0, or the
        // next line divides by zero.
        var d = if (firstTime) delta / DAMP else delta / 2
        d += d / numPoints
        var k = 0
        while (d > ((BASE - T_MIN) * T_MAX) / 2) {
            d /= BASE - T_MIN
            k += BASE
        }
        return k + ((BASE - T_MIN + 1) * d) / (d + SKEW)
    }
}
