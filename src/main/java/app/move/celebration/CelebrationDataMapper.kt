/*
 * Maps celebration data to a typed celebration chosen by goal type, throwing IllegalStateException
 * when a count that type needs is null.
 */
package app.move.celebration

import com.talratix.guarda.move.common.celebration.GoalType

internal fun CelebrationData.toCelebrationType(): CelebrationType = when (type) {
    GoalType.STEP_DAY ->
        CelebrationType.StepsCelebration.Day(
            stepsGoal ?: error("Steps goal is null for ${GoalType.STEP_DAY}"),
        )

    GoalType.STEP_STREAK -> {
        // Both fields are checked together, and since error returns Nothing, stepsGoal and streak
        // are smart-cast to Int on the next line.
        if (stepsGoal == null || streak == null) {
            error("Steps goal or streak are null for ${GoalType.STEP_STREAK}")
        }
        CelebrationType.StepsCelebration.Streak(stepsGoal, streak)
    }

    GoalType.STEP_FIRST_DAY_WEEK -> CelebrationType.StepsCelebration.FirstDayOfWeek(
        stepsGoal ?: error("Steps goal is null for ${GoalType.STEP_FIRST_DAY_WEEK}"),
    )

    GoalType.ACTIVITY_DAY -> CelebrationType.ActivityCelebration.Day(
        streak ?: error("Streak is null for ${GoalType.ACTIVITY_DAY}"),
    )

    // Monday and week goals carry no counts, so their null fields are ignored.
    GoalType.ACTIVITY_MONDAY -> CelebrationType.ActivityCelebration.Monday
    GoalType.ACTIVITY_WEEK -> CelebrationType.ActivityCelebration.Week
}
