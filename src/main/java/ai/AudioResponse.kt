/*
 * Gson maps this open class from a JSON audio chunk: encoded audio data, an end flag and optional
 * character timing.
 */
package ai

import com.google.gson.annotations.SerializedName

open class AudioResponse(
    @SerializedName("audio_data")
    val audioData: String? = null,
    @SerializedName("audio_end")
    val audioEnd: Boolean = false,
    @SerializedName("audio_text_alignment")
    val audioTextAlignment: AudioTextAlignment? = null
)
