/*
 * Shows the phoenix wave in onboarding state only while audio is playing and its audio info is
 * flagged phoenix. A null audioInfo hides the wave.
 */
package com.talratix.guarda.onboarding.ui

import app.audio2.PlayerState

class AudioPlayerStateContinuation(
    val playerState: PlayerState,
    val viewModel: OnboardingViewModel) {
    fun run() {
        val isPhoenixVisible = playerState.isPlaying && playerState.audioInfo?.phoenix == true
        viewModel.updateState { copy(isPhoenixWaveVisible = isPhoenixVisible) }
    }
}
