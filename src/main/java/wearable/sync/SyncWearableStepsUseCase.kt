/*
 * Reads step records from the wearable history since a stored anchor time, stores those with
 * positive counts and advances the anchor. sync fetches and routes the reply, mapSteps writes the
 * rows and then the anchor, and any thrown failure becomes ApiResultFallback.
 */
package wearable.sync

import app.ext.getLogger
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.data.StepData
import app.storage.steps.StepsDao
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import welrerel.WearableEntityMapper
import java.util.Date

class SyncWearableStepsUseCase(
    private val syncPreferences: WearableSyncPreferences,
    private val healthHistory: WearHealthHistory,
    private val stepDao: StepsDao,
) {
    suspend fun sync(): Result2<*> = try {
        val lastStepsSync = Date(syncPreferences.stepsSync.get())
        WearableLoggerHolder.getLogger().info("requesting steps from wearable since: $lastStepsSync")
        // A null reply maps to the fallback, while error and loading results pass through
        // unchanged, so only a Success list reaches mapSteps.
        when (val result = healthHistory.readSteps(lastStepsSync.clampToRecentWeek())) {
            null -> ApiResultFallback
            is Result2.Success -> result.data.mapSteps()
            is Result2.ErrorResult, is Result2.Loading -> result
        }
    } catch (e: Exception) {
        WearableLoggerHolder.getLogger().error("failed to sync wearable steps with $e", e)
        ApiResultFallback
    }

    private suspend fun List<StepData>.mapSteps(): Result2<*> {
        return try {
            WearableLoggerHolder.getLogger().info("total steps records: $size")
            // The anchor is the latest endAt over all records, zero-step ones included; an empty
            // list makes the !! throw, which the catch turns into the fallback.
            val newAnchor = this.maxByOrNull { it.endAt }!!.endAt

            stepDao.insertSteps(
                filter { it.steps > 0 }
                    .map { WearableEntityMapper.toStepEntity(it) }
            )

            // Written only after the insert returns, so a failed insert keeps the old anchor and
            // the next sync asks for the same range again.
            syncPreferences.stepsSync.setValue(newAnchor.time)
            WearableLoggerHolder.getLogger().info("new steps anchor: $newAnchor")
            Result2.Success(Unit)
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
