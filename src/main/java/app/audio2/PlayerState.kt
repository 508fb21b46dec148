/*
 * Immutable playback snapshot, which PlaybackViewModel replaces with compareAndSet copies.
 */
package app.audio2

import app.media2.MediaUnit

data class PlayerState(
    val isPlaying: Boolean = false,
    val volume: Float = 1f,
    val mediaUnit: MediaUnit? = null
)
