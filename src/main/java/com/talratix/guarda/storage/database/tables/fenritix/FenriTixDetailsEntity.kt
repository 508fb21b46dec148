/*
 * Immutable record of one session's details; equality compares all eleven fields, seven of which
 * are nullable and may be absent.
 */
package com.talratix.guarda.storage.database.tables.fenritix

data class FenriTixDetailsEntity(
    val sessionUuid: String,
    val activityDetails: String,
    val activityPerformed: String?,
    val userName: String?,
    val moodPulse: String?,
    val moodPulseBefore: Int?,
    val moodPulseAfter: Int?,
    val realActivityDuration: Int?,
    val orderNumber: Int?,
    val isTimerSessionOnGoing: Boolean,
    val isAudioChat: Boolean
)
