/*
 * Turns a total duration into alternating on and off segments and plays them as a Vibrator timing
 * pattern with the given repeat index.
 */
package vibration

import android.os.Vibrator

class PatternVibrator(private val vibrator: Vibrator) : VibratorHolder(vibrator) {
    fun vibratePattern(
        duration: Long,
        onDuration: Long,
        repeat: Int,
        offDuration: Long,
    ) {
        val pattern = mutableListOf<Long>().apply { add(0) }
        var dur = duration
        var i = 0
        // For example, duration 250, on 100 and off 50 give 0,100,50,100, where the leading 0 is
        // the initial delay.
        while (dur > 0) {
            if (dur < onDuration) {
                pattern.add(dur)
                dur = 0
            } else {
                if (i++ % 2 == 0) {
                    pattern.add(onDuration)
                    dur -= onDuration
                } else {
                    pattern.add(offDuration)
                    dur -= offDuration
                }
            }
        }

        vibrator.vibrate(pattern.toLongArray(), repeat)
    }
}
