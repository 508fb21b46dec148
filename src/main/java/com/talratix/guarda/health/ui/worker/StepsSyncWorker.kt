/*
 * Background work that syncs steps from a start timestamp passed in the input data under "date".
 */
package com.talratix.guarda.health.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.health.push.UpdateStepsUseCase2

class StepsSyncWorker(
    context: Context,
    private val params: WorkerParameters,
    private val syncStepsUseCase: UpdateStepsUseCase2
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // A missing key reads as 0, which the check below treats as no date, so it skips the
            // sync yet still reports success.
            val millis = params.inputData.getLong("date", 0)

            if (millis > 0) {
                syncStepsUseCase(millis)
            }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
