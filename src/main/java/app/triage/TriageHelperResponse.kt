package app.triage

import com.google.gson.annotations.SerializedName

/**
 * What POST v1/triage answers: the page of the triage helper that the hub opens for the member.
 */
data class TriageHelperResponse(
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
)
