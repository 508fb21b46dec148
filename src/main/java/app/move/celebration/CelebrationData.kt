/*
 * Carries a reached goal's raw fields; which nullable counts must be set depends on type.
 */
package app.move.celebration

import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.move.common.celebration.GoalType

data class CelebrationData(
    val type: GoalType,
    val prescriptionId: String,
    val stepsGoal: Int?,
    val streak: Int?,
    val progress: Float?,
    val weekDay: WeekDay,
)
