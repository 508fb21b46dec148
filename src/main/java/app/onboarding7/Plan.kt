/*
 * Serializable pair of required before and after strings, encoded under those exact field names.
 */
package app.onboarding7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.dawn.onboarding.logic.domain.Plan")
data class Plan(
    @SerialName("before") val before: String,
    @SerialName("after") val after: String,
)
