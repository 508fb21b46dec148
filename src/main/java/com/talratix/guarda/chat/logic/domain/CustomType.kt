/*
 * Lists the custom message kinds as an internal enum that kotlinx.serialization reads and writes
 * by the snake-case @SerialName on each constant. The value property repeats that same string, so
 * code can get the wire name without going through a serializer.
 */
package com.talratix.guarda.chat.logic.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CustomType(val value: String) {
    @SerialName("schedule_call") SCHEDULE_CALL("schedule_call"),
    @SerialName("reschedule_call") RESCHEDULE_CALL("reschedule_call"),
    @SerialName("setup_action") SETUP_ACTION("setup_action"),
    @SerialName("timer_activity") TIMER_ACTIVITY("timer_activity"),
    @SerialName("video_activity") VIDEO_ACTIVITY("video_activity"),
    @SerialName("academy_video_activity") ACADEMY_VIDEO_ACTIVITY("academy_video_activity"),
    @SerialName("audio_activity") AUDIO_ACTIVITY("audio_activity"),
    @SerialName("animation_activity") ANIMATION_ACTIVITY("animation_activity"),
    @SerialName("walk_listen_activity") WALK_LISTEN_ACTIVITY("walk_listen_activity"),
    @SerialName("academy") ACADEMY("academy"),
    @SerialName("sms") SMS("sms"),
    @SerialName("pto") PTO("pto"),
    @SerialName("renravo") RENRAVO("renravo"),
    @SerialName("kit_delivery") KIT_DELIVERY("kit_delivery"),
    @SerialName("wearable_pairing") WEARABLE_PAIRING("wearable_pairing"),
    @SerialName("reminder_schedule") REMINDER_SCHEDULE("reminder_schedule"),
}
