package com.talratix.guarda.activation.journey.logic.assign

import json.JsonName

/**
 * For example, this serializes as {"activation_journey_enabled": true, "pt_step_type": "video"}.
 */
data class AssignActivationJourneyBody(
    @JsonName("activation_journey_enabled") val activationJourneyEnabled : Boolean,
    @JsonName("pt_step_type") val ptStepType: PtStepType
) {
    enum class PtStepType {
        @JsonName("video") VIDEO,
        @JsonName("photo") PHOTO
    }
}
