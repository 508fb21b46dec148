/*
 * Runs an app update check as background work on the injected dispatcher and maps the outcome to a
 * WorkManager result. Normal completion yields success. Any Exception from checkAppUpdates yields
 * failure rather than a retry. For foreground execution, getForegroundInfo builds the progress
 * notification.
 */
package com.talratix.guarda.update.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.notification.ProgressNotification
import notifications6.NotificationBuilder
import app.update5.UpdateManager

internal class UpdateWorker(
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    params: WorkerParameters,
    private val notificationBuilder: NotificationBuilder,
    private val updateManager: UpdateManager,
    private val updateWorkerNotificationItem: ProgressNotification,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(dispatcher) {
        try {
            updateManager.checkAppUpdates()
            return@withContext Result.success()
        } catch (e: Exception) {
            return@withContext Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = notificationBuilder.build(context, updateWorkerNotificationItem)
        // Every run reuses the fixed notification ID 10001. The last argument is the foreground
        // service type.
        return ForegroundInfo(10001, notification, 0)
    }
}
