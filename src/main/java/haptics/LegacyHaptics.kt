/*
 * Plays a fixed pattern through a pattern vibrator: 500 ms high time, 1000 ms high pause and 500
 * ms low time at amplitude 0.
 */
package haptics

import vibration.PatternVibrator

class LegacyHaptics(
    val legacyHapticsImpl: PatternVibrator
) : Haptics(legacyHapticsImpl) {

    override fun play() {
        with(legacyHapticsImpl) {
            vibratePattern(
                patternHighPauseMillis = 1000L,
                patternHighTimeInMillis = 500L,
                patternLowAmplitude = 0,
                patternLowTimeInMillis = 500L
            )
        }
    }
}
