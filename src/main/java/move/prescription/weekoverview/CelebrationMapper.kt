/*
 * Turns a celebration variant into the CelebrationData record shown to the user. The GoalType is
 * picked per subtype, the step count is copied only from steps variants, and the streak is copied
 * only from the variants that carry one. The object also holds the streak range that the steps
 * logic uses to choose a streak celebration.
 */
package move.prescription.weekoverview

import app.move.celebration.CelebrationData
import app.move.celebration.CelebrationType2
import app.move.celebration.CelebrationType2.ActivityCelebration.ActivityDay
import app.move.celebration.CelebrationType2.ActivityCelebration.ActivityMonday
import app.move.celebration.CelebrationType2.ActivityCelebration.ActivityWeek
import app.move.celebration.CelebrationType2.StepsCelebration
import app.move.celebration.CelebrationType2.StepsCelebration.StepsDay
import app.move.celebration.CelebrationType2.StepsCelebration.StepsFirstDayOfWeek
import app.move.celebration.CelebrationType2.StepsCelebration.StepsStreak
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.move.common.celebration.GoalType

object CelebrationMapper {
    /**
     * The first when has no else branch, so as an expression it compiles only while its six cases
     * cover every CelebrationType2 subtype, and any new subtype needs a branch here.
     * ActivityMonday and StepsFirstDayOfWeek get a null currentStreak.
     */
    fun toCelebration(c: CelebrationType2, prescriptionUuid: String, currentDay: WeekDay, percentage: Float?) =
        CelebrationData(
            type = when (c) {
                is ActivityWeek -> GoalType.ACTIVITY_WEEK
                is ActivityMonday -> GoalType.ACTIVITY_MONDAY
                is ActivityDay -> GoalType.ACTIVITY_DAY
                is StepsFirstDayOfWeek -> GoalType.STEP_FIRST_DAY_WEEK
                is StepsStreak -> GoalType.STEP_STREAK
                is StepsDay -> GoalType.STEP_DAY
            },
            prescriptionUuid = prescriptionUuid,
            celebratedSteps = when (c) {
                is StepsCelebration -> c.value
                else -> null
            },
            currentStreak = when (c) {
                is ActivityDay -> c.streak
                is StepsStreak -> c.streak
                else -> null
            },
            percentage = percentage,
            currentDay = currentDay
        )

    /**
     * The range is inclusive. A steps streak of 2 through 7 days becomes StepsStreak, while 0 or 1
     * falls through to StepsDay.
     */
    val weekRange = 2..7
}
