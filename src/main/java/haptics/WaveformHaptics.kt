/*
 * Plays a waveform built by the pulse vibrator from the same high timings as the legacy pattern,
 * plus a low step of amplitude 50 with pause 20.
 */
package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import vibration.PulseVibrator
import app.reminders.nav.VibrationStepConfig

class WaveformHaptics(
    val hapticsImpl: PulseVibrator
) : Haptics(hapticsImpl) {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun play() {
        with(hapticsImpl) {
            val pattern = buildPattern(
                patternHighPauseMillis = 1000L,
                patternHighTimeInMillis = 500L,
                stepLowConfig = VibrationStepConfig(amplitude = 50, pause = 20)
            )
            val timings = pattern.first
            val amplitudes = pattern.second

            // Repeat index 0 loops the waveform from its first entry until it is cancelled.
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, 0))
        }
    }
}
