/*
 * Carries a reschedule-call payload; all three fields lack defaults, so decoding fails if any key
 * is missing.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RescheduleCall(
    val uuid: String,
    val text: String,
    @SerialName("call_therapist_image") val callTherapistImage: String,
)
