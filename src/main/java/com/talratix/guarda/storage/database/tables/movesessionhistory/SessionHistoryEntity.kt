/*
 * Plain record of one session history entry, with its start time, durations, pause count, exit
 * flag and msat fields.
 */
package com.talratix.guarda.storage.database.tables.movesessionhistory

/**
 * Only id is required; every other field, including the msatReasons list, may be null.
 */
data class SessionHistoryEntity(
    val id: String,
    val prescriptionId: String?,
    val protocolWeek: Int?,
    val sessionNumber: Int?,
    val sessionKey: String?,
    val sessionType: String?,
    val sessionFocus: String?,
    val sessionStartDateTime: String?,
    val estimatedDurationInSeconds: Int?,
    val executionDurationInSeconds: Int?,
    val pauseCount: Int?,
    val leaveSession: Boolean?,
    val challenging: Int?,
    val msat: Int?,
    val msatReasons: List<String>?,
    val msatOtherDetails: String?
)
