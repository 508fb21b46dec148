/*
 * Sends step and move-activity goals to the Wear OS device as messages on fixed paths, addressed
 * by the stored device's id. The "no goal" variants reuse the setters with zero values.
 */
package wearable.common.wearos

import app.preferences2.WearablePreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wear.data.ActivityData
import app.wear.data.StepGoalData
import app.wearable.progress.WearProgressApi
import wearos.message.WearOSLiveMessenger

/**
 * [WearProgressApi] implementation that sends progress goals to the connected Wear OS device.
 *
 * Exceptions are not rethrown; they are mapped to [ApiResultFallback].
 */
class WearOSProgressImpl(
    private val wearablePreference: WearablePreferences,
    private val progressApi: WearOSLiveMessenger
) : WearProgressApi {
    override suspend fun setStepsGoal(goal: Int): Result2 =
        try {
            // When no device is stored, orEmpty turns the missing id into an empty string, and the
            // send still runs.
            val macAddress = wearablePreference.wearableInfo.getDevice()?.id.orEmpty()

            // The messenger's result is returned as this call's Result2.
            progressApi.sendMessage2(
                macAddress,
                "/sync-steps-goal",
                StepGoalData(stepsGoal = goal)
            )
        } catch (e: Exception) {
            ApiResultFallback
        }

    override suspend fun setMoveActivities(moveHours: Int, consecutiveHours: Int): Result2 =
        try {
            val macAddress = wearablePreference.wearableInfo.getDevice()?.id.orEmpty()

            // This uses the same addressing as setStepsGoal, but a different path and payload
            // type.
            progressApi.sendMessage2(
                macAddress,
                "/sync-move-activity",
                ActivityData(
                    moveHours = moveHours,
                    consecutiveHours = consecutiveHours
                )
            )
        } catch (e: Exception) {
            ApiResultFallback
        }

    /**
     * Clearing is expressed as a goal of 0, sent over the same path as a real goal.
     */
    override suspend fun setNoStepsGoal(): Result2 =
        setStepsGoal(goal = 0)

    /**
     * Both hour values are zeroed, so this is the clearing form of setMoveActivities.
     */
    override suspend fun setNoMoveActivities(): Result2 =
        setMoveActivities(
            moveHours = 0,
            consecutiveHours = 0
        )
}
