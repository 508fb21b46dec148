/*
 * Three sync states for a record's files, declared from pending upload, through cleanup, to
 * synced.
 */
package com.talratix.guarda.storage.database.tables.rawmotiondata

enum class BriroTraDataSyncStatus {
    PENDING_UPLOAD,
    UPLOADED_PENDING_CLEANUP,
    SYNCED
}
