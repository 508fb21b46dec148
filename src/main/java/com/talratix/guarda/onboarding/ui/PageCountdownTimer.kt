/*
 * Drives onboarding page timing with a CountDownTimer that ticks every 10 ms and passes the
 * elapsed time to the view model.
 */
package com.talratix.guarda.onboarding.ui

import android.os.CountDownTimer

class PageCountdownTimer(val viewModel: OnboardingViewModel, millisInFuture: Long) : CountDownTimer(millisInFuture, 10L) {
    override fun onTick(millisUntilFinished: Long) {
        // This equals the time since start only when millisInFuture is Long.MAX_VALUE. For
        // example, a remaining time of Long.MAX_VALUE minus 250 gives 250.
        val elapsed = Long.MAX_VALUE - millisUntilFinished
        viewModel.elapsedMs = elapsed
        viewModel.onElapsed(elapsed)
    }
    override fun onFinish() {
    }
}
