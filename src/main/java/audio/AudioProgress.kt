/*
 * Playback position and duration in milliseconds, both zero by default.
 */
package audio

data class AudioProgress(
    val position: Long = 0L,
    val duration: Long = 0L
)
