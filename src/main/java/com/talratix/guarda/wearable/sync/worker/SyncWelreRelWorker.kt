/*
 * Runs a wearable sync as a WorkManager coroutine job. It reads a background flag from the input
 * data, resolves the sync use case lazily and runs it with that flag. It logs the start, the
 * completion with the elapsed time, or the failure. It reports success on every outcome.
 */
package com.talratix.guarda.wearable.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.wearable.sync.WearableLoggerHolder
import dagger.Lazy
import wearable.sync.SyncUseCase
import java.util.Date

class SyncWelreRelWorker(
    context: Context,
    params: WorkerParameters,
    private val syncUseCase: Lazy<SyncUseCase>
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing or non-Boolean value falls back to false.
        val isFromBackground = inputData.keyValueMap["FromBackgroundArg"] as? Boolean ?: false
        // This label appears only in the log messages and does not change how the sync runs.
        val jobType = if (isFromBackground) "one-time (foreground)" else "periodic (background)"

        return try {
            val startTime = System.currentTimeMillis()
            WearableLoggerHolder.logger.debug(
                message = "Wearable sync started - Job: $jobType, Time: ${Date(startTime)}"
            )
            // The use case is resolved inside the try, so an exception thrown while building it is
            // logged the same way as a sync error.
            val syncUseCase = this.syncUseCase.get()

            syncUseCase.sync(isFromBackground)
            val endTime = System.currentTimeMillis()
            WearableLoggerHolder.logger.debug(
                message = "Wearable sync completed - Job: $jobType, Time: ${Date(endTime)}, Duration: ${endTime - startTime}ms"
            )

            Result.success()
        } catch (e: Exception) {
            WearableLoggerHolder.logger.error(
                message = "Wearable sync failed - Job: $jobType, Time: ${Date()}",
                throwable = e
            )
            // A failure still returns success, so WorkManager marks the run finished and does not
            // schedule a retry; the error shows up only in the log.
            Result.success()
        }
    }
}
