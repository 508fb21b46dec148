/*
 * Splits a duration into fixed windows and returns matching timing and amplitude arrays, but does
 * not play them.
 */
package vibration

import android.os.Vibrator
import kotlin.math.floor

class PulseVibrator(private val vibrator: Vibrator) : VibratorHolder(vibrator) {
    fun buildPattern(
        duration: Long,
        window: Long,
        generateValue: (Int, length: Float) -> Int
    ): Pair<LongArray, IntArray> {
        val length = duration / window.toFloat()
        val patternList = ArrayList<Long>()
        val amplitudeList = ArrayList<Int>()
        val count = floor(length).toInt()
        // For example, duration 250 and window 100 give count 2 and remainder 50, so timings are
        // 100,100,50. The amplitudes for indices 0,1,2 are returned reversed.
        val remainder = duration - count * window
        for (i in 0 until count) {
            patternList += window
            amplitudeList += generateValue(i, length)
        }
        if (remainder > 0) {
            patternList += remainder
            amplitudeList += generateValue(count, length)
        }
        return Pair(patternList.toLongArray(), amplitudeList.reversed().toIntArray())
    }
}
