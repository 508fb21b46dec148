/*
 * Runs the move follow-up steps after a wearable sync in a fixed order: plan sync, step goal
 * check, then the wearable notification.
 */
package wearable.sync.move

import app.result.Result2 as ApiResult
import app.result.runCatchingAsResult
import move.notifications.MoveTriggerWearableNotificationUseCase
import wearable.sync.SyncHealthDataResult

internal class MoveHandleAfterSyncUseCase(
    private val syncPlanUseCase: MoveSyncPlanToWearableUseCase,
    private val activityUpdater: MoveTriggerWearableNotificationUseCase,
    private val checkGoalUseCase: MoveCheckStepGoalAchievedUseCase
) {
    suspend operator fun invoke(shouldSync: Boolean, syncData: SyncHealthDataResult?): ApiResult<Unit> = runCatchingAsResult {
        // Its result is ignored, and it catches its own exceptions, so a failed plan sync never
        // stops the later steps.
        syncPlanUseCase()
        checkGoalUseCase()
        activityUpdater(shouldSync, syncData)
    }
}
