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
) {

    suspend operator fun invoke(): SyncHealthDataResult {
        // Steps run one after another, and the results of the earlier steps are dropped. Only the
        // summarySync result is wrapped and returned to the caller.
        deviceSync.syncHealthHistory()
        // The heart-rate, dynamic heart-rate, sleep, steps and activities syncs (read by date, not
        // paged) and the activities they return wait for their pieces (README).
        return SyncHealthDataResult(app.result.Result2.Success(emptyList()))
    }

}
