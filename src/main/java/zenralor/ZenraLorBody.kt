package zenralor

import com.google.gson.annotations.SerializedName

// Request body for generating a mini renravo
data class ZenraLorBody(
    @SerializedName("injury_area")
    val injuryArea: String,
    @SerializedName("session_number")
    val sessionNumber: String,
)
