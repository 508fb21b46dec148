/*
 * Maps activity and step celebration variants onto achievement-goal models. Each subclass picks
 * one enum type, and a streak is carried only from the single subclass that has one. The `when`
 * expressions have no `else`, so each new subtype needs its own branch.
 */
package app.achievements.moments

import celebration.CelebrationType.ActivityCelebration
import celebration.CelebrationType.StepsCelebration
import com.talratix.guarda.loki.moments.AchievementsMoment

/**
 * `ActivityDay` maps to `ACTIVITY_GOAL_GENERIC` and keeps its streak. `ActivityMonday` and
 * `ActivityWeek` get a null streak, and the second constructor argument is always null.
 */
fun ActivityCelebration.toActivityAchievement(): AchievementsMoment.ActivityGoalAchievement =
    AchievementsMoment.ActivityGoalAchievement(
        type = when (this) {
            is ActivityCelebration.ActivityDay -> AchievementsMoment.ActivityAchievementType.ACTIVITY_GOAL_GENERIC
            is ActivityCelebration.ActivityMonday -> AchievementsMoment.ActivityAchievementType.ACTIVITY_GOAL_WEEK_START
            is ActivityCelebration.ActivityWeek -> AchievementsMoment.ActivityAchievementType.ACTIVITY_GOAL_PERFECT_WEEK
        },
        null,
        streak = (this as? ActivityCelebration.ActivityDay)?.streak
    )

/**
 * `stepGoal` is taken from `value` for every variant. Only `StepsStreak` supplies a streak, so
 * `StepsDay` and `StepsFirstDayOfWeek` give null.
 */
fun StepsCelebration.toStepsAchievement(): AchievementsMoment.StepGoalAchievement =
    AchievementsMoment.StepGoalAchievement(
        type = when (this) {
            is StepsCelebration.StepsDay -> AchievementsMoment.StepsAchievementType.STEP_GOAL_GENERIC
            is StepsCelebration.StepsFirstDayOfWeek -> AchievementsMoment.StepsAchievementType.STEP_GOAL_WEEK_START
            is StepsCelebration.StepsStreak -> AchievementsMoment.StepsAchievementType.STEP_GOAL_STREAK_ONGOING
        },
        stepGoal = this.value,
        streak = (this as? StepsCelebration.StepsStreak)?.streak
    )
