package ai

import k9.b_2

/**
 * Every field has a default, so a payload that leaves them all out has no audio and audioEnd
 * false.
 */
open class AudioResponse(
    @b_2("audio_data")
    val audioData: String? = null,
    @b_2("audio_end")
    val audioEnd: Boolean = false,
    @b_2("audio_text_alignment")
    val audioTextAlignment: AudioTextAlignment? = null
)
