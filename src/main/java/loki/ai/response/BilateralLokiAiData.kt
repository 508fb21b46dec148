/*
 * Gson-mapped data with no Parcelable support; productVertical uses the "sword_vertical" key, and
 * the last three fields may be null.
 */
package loki.ai.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class BilateralLokiAiData(
  @SerializedName("conversation_moment")
  val conversationMoment: String,
  @SerializedName("sword_vertical")
  val productVertical: String,
  @SerializedName("context")
  val context: JsonObject?,
  @SerializedName("act_on_event")
  val actOnEvent: String?,
  @SerializedName("audio_data")
  val audioData: String?
)
