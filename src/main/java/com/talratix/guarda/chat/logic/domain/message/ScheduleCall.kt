/*
 * Carries a schedule-call payload whose call_date stays an unparsed string; every field is
 * required, so decoding fails on any missing key.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleCall(
    val uuid: String,
    @SerialName("call_date") val callDate: String,
    val text: String,
    @SerialName("call_therapist_image") val callTherapistImage: String,
)
