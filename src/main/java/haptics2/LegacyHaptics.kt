/*
 * Plays step haptics with a pattern-based vibrator. Exhale and hold contraction use a waveform
 * sliced into 70 ms pieces, inhale and steady make the same vibratePattern call, and hold
 * lengthening is one continuous vibration.
 */
package haptics2

import app.preferences2.MemberPreferences
import vibration.PatternVibrator
import kotlin.math.floor

class LegacyHaptics(
    legacyHapticsImpl: PatternVibrator, settings: MemberPreferences
) : HapticsPlayer(legacyHapticsImpl, settings) {

    private val legacyImpl: PatternVibrator = legacyHapticsImpl

    override fun playExhale(duration: Long) = playWaveform(duration)
    override fun playInhale(duration: Long) {
        legacyImpl.vibratePattern(
            startOffset = 200,
            duration = duration,
            vibrationOff = 50,
            repeats = -1
        )
    }

    override fun playSteady(duration: Long) {
        legacyImpl.vibratePattern(
            startOffset = 200,
            duration = duration,
            vibrationOff = 50,
            repeats = -1
        )
    }

    override fun playHoldContraction(duration: Long) = playWaveform(duration)

    override fun playHoldLengthening(duration: Long) {
        legacyImpl.vibrator.vibrate(duration)
    }

    private fun playWaveform(duration: Long) {
        val list = arrayListOf(0L)
        val step = 70

        // With duration 200, counter is 2 and lastStep is 60, giving [0, 70, 70, 60]. Android
        // reads this as off/on durations from a 0 ms delay: 70 on, 70 off, 60 on.
        val counter = floor(duration.toFloat() / step).toInt()
        val lastStep = duration - (counter * step)

        repeat(counter) {
            list.add(step.toLong())
        }

        if (lastStep > 0) {
            list.add(lastStep)
        }

        val pattern = list.toLongArray()

        // The -1 repeat index plays the pattern once.
        legacyImpl.vibrator.vibrate(pattern, -1)
    }

}
