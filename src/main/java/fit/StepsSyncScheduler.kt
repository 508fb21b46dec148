/*
 * Enqueues a one-off StepsSyncWorker run that carries the last sync time, as epoch milliseconds,
 * under the "date" input key.
 */
package fit

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talratix.guarda.health.ui.worker.StepsSyncWorker
import java.util.Date

class StepsSyncScheduler(private val context: Context) {
    fun scheduleSync(lastSyncDate: Date) {
        val workManager = WorkManager.getInstance(context)
        // REPLACE with a unique name means a new schedule cancels any pending or running sync and
        // starts over with the newer date.
        val policy = ExistingWorkPolicy.REPLACE
        val data = Data.Builder()
            .putLong("date", lastSyncDate.time)
            .build()
        val request = OneTimeWorkRequestBuilder<StepsSyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
            )
            .addTag("StepsSyncWorker")
            .setInputData(data)
            .build()
        workManager.enqueueUniqueWork("StepsSyncWorker", policy, request)
    }
}
