/*
 * Names the four states a sync can report: running, failed, completed, unknown.
 */
package com.talratix.guarda.wearable.common.sync

enum class SyncStatus {
    RUNNING, FAILED, COMPLETED, UNKNOWN
}
