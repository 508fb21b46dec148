/*
 * Builds a one-time WorkManager request for UpdateWorker, using the caller's constraints and
 * tagging it for lookup or cancellation by tag.
 */
package app.work.update

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import com.talratix.guarda.update.worker.UpdateWorker

object UpdateWorkRequestFactory {
    fun createWorkRequest(constraints: Constraints): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<UpdateWorker>()
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .addTag("UpdateWorker")
            .build()
    }
}
