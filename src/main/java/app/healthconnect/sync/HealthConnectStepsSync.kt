/*
 * Syncs step counts from Health Connect into local storage, picking up from a stored timestamp
 * anchor. invoke reads the anchor, passes it through clampToRecentWeek to get the read start, and
 * fetches grouped step aggregates. mapSteps turns each bucket into a sample, stores the non-zero
 * ones through StepsDao, then moves the anchor forward. Exceptions in either step are logged and
 * returned as ApiResultFallback.
 */
package app.healthconnect.sync

import app.ext.logger
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import app.healthconnect.HealthConnectData
import app.healthconnect.toStepsSample
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.storage.steps.StepsDao
import app.ui2.clampToRecentWeek
import app.wearable.sync.WearableLoggerHolder
import welrerel.toStepEntity

class HealthConnectStepsSync(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val healthConnectData: HealthConnectData,
    private val stepDao: StepsDao,
) {
    suspend operator fun invoke(): Result2<*> = try {
        val lastSync = healthConnectPreferences.lastStepsSync
        val previousDate = lastSync.readTimestamp()
        WearableLoggerHolder.logger.info("requesting steps from Health Connect since: $previousDate")
        val readFrom = previousDate.clampToRecentWeek()
        val stepRecords = healthConnectData.getSteps(readFrom)
        // A null from getSteps gives the same ApiResultFallback as a thrown exception, and the
        // anchor stays where it was.
        stepRecords?.mapSteps() ?: ApiResultFallback
    } catch (e: Exception) {
        WearableLoggerHolder.logger.error("failed to sync Health Connect steps with $e", throwable = e)
        ApiResultFallback
    }

    private suspend fun Result2<List<AggregationResultGroupedByDuration>>.mapSteps(): Result2<*> = try {
        // Error and Loading results pass through unchanged, so the caller counts them as
        // non-success.
        when (this) {
            is Result2.ErrorResult, is Result2.Loading -> this
            is Result2.Success -> {
                val sorted = data.map { it.toStepsSample() }
                    .also { steps ->
                        WearableLoggerHolder.logger.info("total steps records: ${steps.size}")
                    }
                // An empty read is a success that leaves the anchor alone, so the next run reads
                // from the same start.
                if (sorted.isEmpty()) {
                    Result2.Success(Unit)
                } else {
                    // the latest record end becomes the anchor for the next read
                    val newSyncDate = sorted.maxBy { it -> it.endAt }.endAt
                    sorted.filter { it.steps > 0 }
                        .map { it.toStepEntity() }
                        .also { list -> stepDao.insertSteps(list) }

                    // The anchor is written only after insertSteps returns. If the insert throws,
                    // the catch below skips this write and the same range is read again next time.
                    healthConnectPreferences.lastStepsSync.writeTimestamp(newSyncDate)
                    WearableLoggerHolder.logger.info("new steps anchor: $newSyncDate")
                    Result2.Success(Unit)
                }
            }
        }
    } catch (ex: Exception) {
        logger.error("failed to map result: ${ex.message}")
        ApiResultFallback
    }
}
