/*
 * Pushes today's move plan to the wearable: done and target activity counts plus the step goal. It
 * matches the current weekday against the week overview's definition. Each value is either set or
 * cleared. Any exception is logged and turned into the fallback result.
 */
package wearable.sync.move

import app.domain.activity.WeekDayHelper
import app.ext.firstResult
import app.ext.logger
import app.ext.mapIn
import app.ext.orZero
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.wearable.progress.WearProgressApi
import app.wearable.sync.WearableLoggerHolder
import java.util.Calendar
import java.util.Locale

class MoveSyncPlanToWearableUseCase(
	private val wearProgress: WearProgressApi,
	private val settings: MoveSettings
) {
	suspend operator fun invoke(): ApiResult<Unit> = try {
		// match prescription day to the day of the week and retrieve the activities
		val calendarDay = Calendar.getInstance(Locale.FRANCE).let { cal ->
			cal.timeZone = Calendar.getInstance().timeZone
			cal.get(Calendar.DAY_OF_WEEK)
		}
		val currentWeekDay = WeekDayHelper.fromCalendarDay(calendarDay)

		firstResult(settings.getWeekOverview()).mapIn(logger) { moveOverviewReadModel ->
			val currentDayPlan = moveOverviewReadModel?.prescription?.weekDefinition?.firstOrNull { currentDay ->
				currentDay.weekDay == currentWeekDay
			}?.dayPlan

			// A missing day, plan or count becomes 0, so a weekday absent from the week definition
			// is sent as having no move activities.
			val targetActivityCount = currentDayPlan?.activityCounts?.goal.orZero()
			val achievedActivityCount = currentDayPlan?.activityCounts?.progress.orZero()
			WearableLoggerHolder.logger.info("sending activity progress: $achievedActivityCount / $targetActivityCount")
			if (targetActivityCount == 0) wearProgress.setNoMoveActivities()
			else wearProgress.setMoveActivities(targetActivityCount, achievedActivityCount)

			val stepGoal: Int? = currentDayPlan?.stepCount?.goal
			WearableLoggerHolder.logger.info("sending step goal: $stepGoal")
			// Unlike the activity count, only null clears the step goal, so a goal of 0 is still
			// sent through setStepsGoal.
			if (stepGoal == null) wearProgress.setNoStepsGoal()
			else wearProgress.setStepsGoal(stepGoal)
		}

	} catch (e: Exception) {
		WearableLoggerHolder.logger.error("Failed to sync plan to wearable with: $e", e)
		ApiResultFallback
	}
}
