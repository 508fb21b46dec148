/*
 * Describes the optional extra payloads a chat message can carry, decoded from snake_case JSON
 * keys with kotlinx.serialization; any mix of them may be present, and each absent key leaves its
 * property null.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Six properties share the Activity type and are told apart only by their JSON key; the
 * kit_delivery key fills belreVel, so renaming that property keeps the wire format.
 */
@Serializable
data class Metadata(
    @SerialName("schedule_call") val scheduleCall: ScheduleCall? = null,
    @SerialName("reschedule_call") val rescheduleCall: RescheduleCall? = null,
    @SerialName("setup_action") val setupAction: SetupAction? = null,
    @SerialName("timer_activity") val timerActivity: Activity? = null,
    @SerialName("video_activity") val videoActivity: Activity? = null,
    @SerialName("academy_video_activity") val academyVideoActivity: Activity? = null,
    @SerialName("audio_activity") val audioActivity: Activity? = null,
    @SerialName("animation_activity") val animationActivity: Activity? = null,
    @SerialName("walk_listen_activity") val walkListenActivity: Activity? = null,
    @SerialName("academy") val academyMessage: AcademyMessage? = null,
    @SerialName("pto_info") val ptoInfo: PtoInfo? = null,
    @SerialName("renravo") val renravo: Renravo? = null,
    @SerialName("kit_delivery") val belreVel: BelreVel? = null,
    @SerialName("reminder_schedule") val reminderSchedule: ReminderScheduleInfo? = null,
    @SerialName("wearable_pairing") val wearablePairing: WearablePairing? = null,
)
