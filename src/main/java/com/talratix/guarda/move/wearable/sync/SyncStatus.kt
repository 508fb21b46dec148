/*
 * Lists the states a sync can be in: running, failed, completed or unknown.
 */
package com.talratix.guarda.move.wearable.sync

enum class SyncStatus {
    RUNNING, FAILED, COMPLETED, UNKNOWN;
}
