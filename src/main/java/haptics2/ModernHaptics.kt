/*
 * Plays step haptics as amplitude waveforms on a pulse vibrator. Exhale, inhale and steady share
 * one pattern in 15 ms steps whose amplitudes come from amplitudeFor. Hold contraction uses 50 ms
 * steps at a fixed amplitude of 60, and hold lengthening is one one-shot at amplitude 60.
 */
package haptics2

import app.preferences2.MemberPreferences
import vibration.PulseVibrator
import android.os.VibrationEffect

class ModernHaptics(
    hapticsImpl: PulseVibrator, settings: MemberPreferences
) : HapticsPlayer(hapticsImpl, settings) {

    private val impl: PulseVibrator = hapticsImpl

    override fun playExhale(duration: Long) {
        playWaveform(duration)
    }

    override fun playInhale(duration: Long) {
        playWaveform(duration)
    }

    override fun playSteady(duration: Long) {
        playWaveform(duration)
    }

    override fun playHoldContraction(duration: Long) {
        // Constant amplitude for every step of the pattern
        val amplitude = 60
        val pattern =
            impl.buildPattern(duration, 50) { amplitude }
        impl.vibrator.vibrate(
            VibrationEffect.createWaveform(
                pattern.first,
                pattern.second,
                -1
            )
        )
    }

    private fun playWaveform(duration: Long) {
        val pattern = impl.buildPattern(
            duration = duration,
            step = 15,
            config = impl::amplitudeFor
        )

        // buildPattern returns a pair that createWaveform takes as timings and then amplitudes. A
        // repeat of -1 plays it once.
        impl.vibrator.vibrate(VibrationEffect.createWaveform(pattern.first, pattern.second, -1))
    }

    override fun playHoldLengthening(duration: Long) {
        // Amplitude 60 is on Android's scale of 1 to 255.
        impl.vibrator.vibrate(
            VibrationEffect.createOneShot(
                duration,
                60
            )
        )
    }
}
