/*
 * Interface for implementations to provide start, stop and refresh controls plus a SyncStatus
 * flow; it enforces no call order.
 */
package app.report.contract

import com.talratix.guarda.wearable.common.sync.SyncStatus
import kotlinx.coroutines.flow.Flow

/**
 * observeState streams the sync status.
 */
interface ReportViewModel {
    fun start(): Unit
    fun stop(): Unit
    fun refresh(): Unit
    fun observeState(): Flow<SyncStatus>
}
