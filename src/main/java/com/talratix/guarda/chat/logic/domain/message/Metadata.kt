package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    @SerialName("schedule_call") val scheduleCall: ScheduleCall? = null,
    @SerialName("reschedule_call") val rescheduleCall: RescheduleCall? = null,
    @SerialName("setup_action") val setupAction: SetupAction? = null,
    @SerialName("timer_activity") val timerActivity: Activity2? = null,
    @SerialName("video_activity") val videoActivity: Activity2? = null,
    @SerialName("academy_video_activity") val academyVideoActivity: Activity2? = null,
    @SerialName("audio_activity") val audioActivity: Activity2? = null,
    @SerialName("animation_activity") val animationActivity: Activity2? = null,
    @SerialName("walk_listen_activity") val walkListenActivity: Activity2? = null,
    @SerialName("academy") val academyMessage: AcademyMessage? = null,
    @SerialName("pto_info") val ptoInfo: PtoInfo? = null,
    @SerialName("renravo") val renravo: Renravo? = null,
    @SerialName("kit_delivery") val belreVel: BelreVel? = null,
    @SerialName("reminder_schedule") val reminderSchedule: ReminderScheduleInfo? = null,
    @SerialName("wearable_pairing") val wearablePairing: WearablePairing? = null,
)
