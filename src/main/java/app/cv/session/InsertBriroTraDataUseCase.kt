/*
 * Records a set of motion files for one exercise as pending upload and schedules their background
 * sync. Each call inserts a row with PENDING_UPLOAD status. It then makes sure a unique periodic
 * sync exists and enqueues a unique one-time sync. Both run BriroTraDataSyncWorker under the
 * constraints built by MotionUploadScheduler.
 */
package app.cv.session

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import com.talratix.guarda.result.files.sync.brirotra.BriroTraDataSyncWorker
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataEntity
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataSyncStatus
import app.brirotra.dao.BriroTraDataDao
import app.factory.MotionUploadScheduler
import java.util.concurrent.TimeUnit

class InsertBriroTraDataUseCase(
    private val briroTraDataDao: BriroTraDataDao,
    private val workManagerProvider: MotionUploadScheduler,
) {
    @Suppress("MaxLineLength")
    suspend operator fun invoke(
        programId: Int,
        exerciseId: Int,
        sessionGroupId: String,
        filesPath: String,
    ) {
        val workManager = workManagerProvider.workManager
        briroTraDataDao.insert(
            BriroTraDataEntity(
                0,
                programId,
                sessionGroupId,
                exerciseId,
                filesPath,
                BriroTraDataSyncStatus.PENDING_UPLOAD,
            ),
        )
        // Periodic sync every 12 hours, plus an immediate one-time sync
        val periodicTag = "BriroTraDataSyncWorkerPeriodic"

        // KEEP leaves an already scheduled periodic request untouched, so repeated inserts do not
        // restart its 12-hour cycle.
        workManager.enqueueUniquePeriodicWork(
            periodicTag,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<BriroTraDataSyncWorker>(12, TimeUnit.HOURS)
                .setConstraints(MotionUploadScheduler.buildConstraints())
                .addTag(periodicTag)
                .build(),
        )

        val oneTimeTag = "BriroTraDataSyncWorkerOneTime"
        // APPEND_OR_REPLACE chains this request after any pending one-time sync of the same name,
        // so each insert gets a run after earlier ones. If the existing chain has failed or been
        // cancelled, it is replaced instead.
        workManager.enqueueUniqueWork(
            oneTimeTag,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<BriroTraDataSyncWorker>()
                .setConstraints(MotionUploadScheduler.buildConstraints())
                .addTag(oneTimeTag)
                .build(),
        )
    }
}
