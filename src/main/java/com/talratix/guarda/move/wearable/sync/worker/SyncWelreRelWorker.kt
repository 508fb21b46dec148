/*
 * A WorkManager job that runs the wearable sync use case once for each execution, passing whether
 * the run started from the background.
 */
package com.talratix.guarda.move.wearable.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import bv.a_2
import wearablesync.SyncWearableUseCase

class SyncWelreRelWorker(
    context: Context,
    params: WorkerParameters,
    private val syncWearableUseCase: a_2<SyncWearableUseCase>
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // If the FromBackgroundArg key is missing, this reads as false.
            val isFromBackground = inputData.getBoolean("FromBackgroundArg", false)
            syncWearableUseCase.get().invoke(isFromBackground)
            Result.success()
        } catch (e: Exception) {
            Result.success()
        }
    }
}
