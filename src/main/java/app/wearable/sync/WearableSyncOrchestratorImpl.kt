/*
 * Drives wearable sync through WorkManager using two unique work names: a periodic job from start
 * and a one-time job from refresh. refresh enqueues the one-time run and then calls start again.
 * stop cancels both. observeState merges the WorkInfo streams of both names into a single
 * SyncStatus.
 */
package app.wearable.sync

import androidx.lifecycle.asFlow
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.report.contract.ReportViewModel
import com.talratix.guarda.wearable.common.sync.SyncStatus
import com.talratix.guarda.wearable.sync.worker.SyncWelreRelWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.concurrent.TimeUnit

class WearableSyncOrchestratorImpl(
    private val workManager: WorkManager,
) : ReportViewModel {

    companion object {

        /**
         * The unique names that stop and syncStatus use to find the work that start and refresh
         * enqueue.
         */
        private const val PERIODIC_WORK_NAME = "WearableSyncWorkerPeriodic"
        private const val ONE_TIME_WORK_NAME = "WearableSyncWorkerOneTime"
        private const val THIRTY_MINUTES = 30L
        private const val FIFTEEN_MINUTES = 15L

        private fun mapWorkInfoToStatus(workInfo: WorkInfo?): SyncStatus {
            return when (workInfo?.state) {
                WorkInfo.State.RUNNING -> SyncStatus.RUNNING
                // A BLOCKED job is waiting on prerequisites, and it is reported as RUNNING.
                WorkInfo.State.BLOCKED -> SyncStatus.RUNNING
                // stop() cancels the sync work, so CANCELLED counts as completed
                WorkInfo.State.CANCELLED -> SyncStatus.COMPLETED
                WorkInfo.State.FAILED -> SyncStatus.FAILED
                WorkInfo.State.SUCCEEDED -> SyncStatus.COMPLETED
                // Periodic work returns to ENQUEUED between runs, so idle periodic sync reports
                // COMPLETED. A null WorkInfo, meaning no work exists under that name, falls
                // through to UNKNOWN.
                WorkInfo.State.ENQUEUED -> SyncStatus.COMPLETED
                else -> SyncStatus.UNKNOWN
            }
        }

    }


    override fun stop() {
        // Only the sync requests are cancelled; other WorkManager requests in the app are untouched.
        workManager.cancelUniqueWork(PERIODIC_WORK_NAME)
        workManager.cancelUniqueWork(ONE_TIME_WORK_NAME)
    }

    override fun start() {
        // Periodic runs pass false for this flag, while refresh passes true.
        val inputData = workDataOf("FromBackgroundArg" to false)
        // With a 15-minute flex, each run may start in the last 15 minutes of every 30-minute
        // period.
        val request = PeriodicWorkRequestBuilder<SyncWelreRelWorker>(
            repeatInterval = THIRTY_MINUTES,
            repeatIntervalTimeUnit = TimeUnit.MINUTES,
            flexTimeInterval = FIFTEEN_MINUTES,
            flexTimeIntervalUnit = TimeUnit.MINUTES
        )
            .setInputData(inputData)
            .addTag(PERIODIC_WORK_NAME)
            .build()
        // UPDATE replaces the settings of an existing periodic job instead of adding another, so
        // repeated calls to start leave a single job.
        workManager.enqueueUniquePeriodicWork(
            PERIODIC_WORK_NAME,
            ExistingPeriodicWorkPolicy.UPDATE,
            request
        )
    }

    override fun refresh() {

        val inputData = workDataOf("FromBackgroundArg" to true)

        val request = OneTimeWorkRequestBuilder<SyncWelreRelWorker>()
            .setInputData(inputData)
            .addTag(ONE_TIME_WORK_NAME)
            .build()
        // KEEP ignores this request while an earlier one-time sync is still pending or running.
        workManager.enqueueUniqueWork(
            ONE_TIME_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            request
        )

        // Re-registers the periodic job, which UPDATE makes harmless if it already exists.
        start()
    }

    override fun observeState(): Flow<SyncStatus> {
        return syncStatus
    }


    /**
     * combine emits only after both LiveData flows have produced a value.
     */
    private val syncStatus = combine(
        workManager.getWorkInfosForUniqueWorkLiveData(PERIODIC_WORK_NAME).asFlow(),
        workManager.getWorkInfosForUniqueWorkLiveData(ONE_TIME_WORK_NAME).asFlow()
    ) { periodicWork: List<WorkInfo>,
        oneTimeWork: List<WorkInfo> ->
        val periodicStatus = mapWorkInfoToStatus(periodicWork.firstOrNull())
        val oneTimeStatus = mapWorkInfoToStatus(oneTimeWork.firstOrNull())

        // A RUNNING periodic job takes priority; otherwise the one-time status is shown. For
        // example, ENQUEUED periodic work with a FAILED one-time run gives FAILED, and with no
        // one-time work the result is UNKNOWN.
        if (periodicStatus == SyncStatus.RUNNING) periodicStatus else oneTimeStatus
    }

}
