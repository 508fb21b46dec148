package app.audio.player

import app.layout.RemappingEncoder
import audio.AudioProgress
import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState

/**
 * All fields default, so the no-arg instance is the initial state; currentPosition reads 0 until
 * progress arrives.
 */
data class AudioSessionUiState(
    val title: String = "",
    val background: String? = null,
    val audioUri: String? = null,
    val isToShowBottomSheet: Boolean = false,
    val audioPlayerState: AudioPlayerState? = null,
    val audioProgress: AudioProgress? = null,
    val isPaused: Boolean = false,
    val isSeeking: Boolean = false
) : RemappingEncoder(5) {

    // Computed properties
    val currentPosition: Long get() = audioProgress?.position ?: 0L
}
