package loki.ai.response

import com.google.gson.s_2
import k9.b_2

/**
 * Only context, actOnEvent and audioData may be null; the first two strings are required.
 */
data class BilateralLokiAiData(
  @b_2("conversation_moment")
  val conversationMoment: String,
  @b_2("sword_vertical")
  val productVertical: String,
  @b_2("context")
  val context: s_2?,
  @b_2("act_on_event")
  val actOnEvent: String?,
  @b_2("audio_data")
  val audioData: String?
)
