/*
 * Immutable record pointing to a files path for one exercise within a program and session group,
 * together with its sync status.
 */
package com.talratix.guarda.storage.database.tables.rawmotiondata

/**
 * The internal constructor means only code in the same module can create these records.
 */
data class BriroTraDataEntity internal constructor(
    val id: Int,
    val programId : Int,
    val sessionGroupId: String,
    val exerciseId: Int,
    val filesPath: String,
    val syncStatus: BriroTraDataSyncStatus
)
