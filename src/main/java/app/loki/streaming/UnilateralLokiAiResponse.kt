package app.loki.streaming

import ai.AudioResponse
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.loki.ai.common.model.EndReason

/**
 * One event of the unilateral stream: audio with, on the last one, why the audio ended.
 */
class UnilateralLokiAiResponse(
    @SerializedName("audio_end_reason")
    val audioEndReason: EndReason? = null,
) : AudioResponse()
