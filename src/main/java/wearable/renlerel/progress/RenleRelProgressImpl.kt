/*
 * Pushes step goals and move-activity goals to the paired wearable, and does nothing except report
 * success when the paired device's type is BAND. Each setter that takes a value first reads the
 * current value from the device and sends a write only when it differs. Error and Loading results
 * from that read are returned unchanged. An exception raised while mapping the result is logged
 * and replaced by ApiResultFallback.
 */
package wearable.renlerel.progress

import com.talratix.guarda.domain.wearable.RenleRelType
import app.device.GetMoveActivityGoalAndDoneCmd
import app.device.GetStepsGoalCmd
import app.device.SyncDataCmd
import ext.getLogger
import factory.MoveRepository
import logging.logError
import renlerel.MoveActivityData
import app.preferences2.WearablePreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.progress.WearProgressApi

/**
 * goalStore reads the move-activity goal and done pair, and activityStore reads the steps goal.
 * goalUpdater writes the steps goal, while moveRepository writes move activities.
 */
class RenleRelProgressImpl(
    private val sessionSource: WearablePreferences,
    private val moveRepository: MoveRepository,
    private val goalStore: GetMoveActivityGoalAndDoneCmd,
    private val goalUpdater: SyncDataCmd,
    private val activityStore: GetStepsGoalCmd
) : WearProgressApi {

    /**
     * Routes the fixed value 7000 through setStepsGoal, so the band skip and the
     * compare-before-write rules apply to it as well.
     */
    override suspend fun setNoStepsGoal(): Result2<Unit> {
        return setStepsGoal(steps = 7000)
    }

    override suspend fun setMoveActivities(goal: Int, done: Int): Result2<Unit> {

        // On a band no device call is made at all; the caller simply receives success.
        if (isBand()) {
            return Result2.SUCCESS_UNIT
        }

        val current = MoveActivityData(goal = goal, done = done)

        // The fetch runs before the try block, so an exception thrown by the fetch itself
        // propagates to the caller; only the mapping below is caught.
        val result = goalStore.fetchMoveActivityGoalAndDone()
        return try {
            when (result) {
                is Result2.ErrorResult,
                is Result2.Loading -> {
                    result
                }
                is Result2.Success -> {
                    when {
                        // The comparison uses MoveActivityData equality. For example, requesting
                        // goal 10 and done 3 when the device already reports 10 and 3 returns
                        // success without writing.
                        current == result.data -> {
                            Result2.Success(data = Unit)
                        }
                        else -> {
                            moveRepository.setMoveActivities(
                                goal = current.goal,
                                done = current.done
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().logError("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    override suspend fun setStepsGoal(steps: Int): Result2<Unit> {

        if (isBand()) {
            return Result2.SUCCESS_UNIT
        }

        val result = activityStore.fetchStepsGoal()

        return try {
            when (result) {
                is Result2.ErrorResult,
                is Result2.Loading -> {
                    result
                }

                is Result2.Success -> {
                    when {
                        // If the device reports 7000 and steps is 7000, no command is sent; if
                        // steps is 8000, sendIntCommand(8000) is issued and its result is
                        // returned.
                        result.data == steps -> {
                            Result2.Success(data = Unit)
                        }
                        else -> {
                            goalUpdater.sendIntCommand(arg = steps)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().logError("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    override suspend fun setNoMoveActivities(): Result2<Unit> {

        if (isBand()) {
            return Result2.SUCCESS_UNIT
        }

        // Unlike the other setters, this writes the fixed pair (255, 0) without reading or
        // comparing the current value first.
        return moveRepository.setMoveActivities(
            goal = 255,
            done = 0
        )
    }

    private suspend fun isBand(): Boolean {
        // When no wearable is paired, the safe call yields null, which is not BAND, so the device
        // is treated as a non-band and the commands proceed.
        return sessionSource.wearableInfo.readWearablePaired()?.renleRelType == RenleRelType.BAND
    }
}
