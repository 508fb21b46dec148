/*
 * Gson request body for assigning an activation journey. The SerializedName values set the JSON
 * keys and the enum strings, so VIDEO is sent as "video".
 */
package com.talratix.guarda.activation.journey.logic.assign

import com.google.gson.annotations.SerializedName

data class AssignActivationJourneyBody(
    @SerializedName("activation_journey_enabled") val activationJourneyEnabled : Boolean,
    @SerializedName("pt_step_type") val ptStepType: PtStepType
) {
    enum class PtStepType {
        @SerializedName("video") VIDEO,
        @SerializedName("photo") PHOTO
    }
}
