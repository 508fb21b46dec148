/*
 * Waits 300 ms, then vibrates once for 400 ms through the view model's vibrator.
 */
package com.talratix.guarda.onboarding.ui

import android.os.VibrationEffect
import kotlinx.coroutines.delay

class PageVisibleVibrationContinuation(
    val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        delay(300)
        val vib = viewModel.vibrator
        val duration = 400L
        // With amplitude control it plays a one-shot effect at default amplitude; otherwise it
        // uses the duration-only vibrate call.
        if (vib.hasAmplitudeControl()) {
            vib.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vib.vibrate(duration)
        }
    }
}
