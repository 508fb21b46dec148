/*
 * Holds the immutable screen state for an audio session, with every field defaulted so an empty
 * instance is valid; currentPosition gives the progress position, or 0 when none has arrived.
 */
package app.audio.player

import uistate.UiState
import audio.AudioProgress
import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState

data class AudioSessionUiState(
    val title: String = "",
    val background: String? = null,
    val audioUri: String? = null,
    val isToShowBottomSheet: Boolean = false,
    val audioPlayerState: AudioPlayerState? = null,
    val audioProgress: AudioProgress? = null,
    val isPaused: Boolean = false,
    val isSeeking: Boolean = false
) : UiState() {

    // Computed properties
    val currentPosition: Long get() = audioProgress?.position ?: 0L
}
