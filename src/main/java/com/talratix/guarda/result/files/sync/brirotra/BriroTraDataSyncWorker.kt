/*
 * Runs the BriroTra sync as a WorkManager job with Hilt-injected dependencies, mapping the
 * repository call's boolean to retry or success and turning any failure other than cancellation
 * into a logged retry.
 */
package com.talratix.guarda.result.files.sync.brirotra

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import app.chipper2.EventLogger
import app.logging.error
import app.factory.BriroTraRepository

@HiltWorker
class BriroTraDataSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncBriroTraDataUseCase: BriroTraRepository
) : CoroutineWorker(appContext, params) {

    private val logger: EventLogger by lazy { EventLogger.create("BriroTraDataSyncWorker") }

    override suspend fun doWork(): Result {
        return try {
            // A true result asks WorkManager to retry later; false finishes the work as
            // successful.
            syncBriroTraDataUseCase().let {
                if (it) {
                    Result.retry()
                } else {
                    Result.success()
                }
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            logger.error("Raw motion sync worker failed. Retrying.", exception)
            Result.retry()
        }
    }

}
