/*
 * Resolves the selected personal trainer. It returns the cached one when present. Otherwise it
 * fetches the current user's enrollment data, picks the trainer whose id matches `trainerId`, and
 * caches the result. Error and loading results pass through unchanged. Any exception while mapping
 * becomes `ApiResultFallback`.
 */
package enrollment.trainer.usecases

import app.ext.getLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success as Success2
import app.ui.compose6.TrainerSync
import trainer2.EnrollmentTrainers
import trainer2.PersonalTrainer

suspend fun TrainerSync.getSelectedTrainer(): Result2<PersonalTrainer?> {
    if (cache.model != null) {
        return Success2(cache.model)
    }
    val result = context.fetchCurrentUser()
    return try {
        when (result) {
            is Success2 -> {
                // A payload of another type throws here and is caught below.
                val setupData = result.data as EnrollmentTrainers
                // Ids are compared as strings, so id 7 matches `trainerId` "7". No match yields a
                // successful null, which is cached and so triggers a refetch next time.
                val selectedTrainer = setupData.data.find { it.id.toString() == setupData.trainerId }
                cache.model = selectedTrainer
                Success2(selectedTrainer)
            }
            is ErrorResult,
            is Loading,
                -> {
                result
            }
        }
    } catch (e: Exception) {
        getLogger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
}
