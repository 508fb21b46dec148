package wearable.sync

/**
 * Triggers a full sync across all wearable data types.
 *
 * Each sync delegate is invoked in sequence, handling all relevant health metrics
 * such as heart rate, steps, sleep, and activity data.
 *
 * Returns a [SyncHealthDataResult] wrapping the result of the activity data sync.
 */
class SyncWearableUseCase(
    private val deviceSync: SyncHealthDataUseCase,
    private val heartRateSync: SyncWearableStaticHeartRateUseCase,
    private val sleepSync: SyncWearableSleepUseCase,
    private val stepsSync: SyncWearableStepsUseCase,
    private val activitySync: SyncWearableDynamicHeartRateDataUseCase,
    private val summarySync: SyncWearableActivityDataUseCase
) {

    suspend operator fun invoke(): SyncHealthDataResult {
        // Steps run one after another, and the results of the earlier steps are dropped. Only the
        // summarySync result is wrapped and returned to the caller.
        deviceSync.syncHealthHistory()
        heartRateSync()
        activitySync()
        sleepSync()
        stepsSync()
        val activityData = summarySync.syncActivities()
        return SyncHealthDataResult(activityData)
    }

}
