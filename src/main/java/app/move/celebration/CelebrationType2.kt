/*
 * Models the celebration variants: step celebrations share a goal value, while activity
 * celebrations carry a streak or nothing.
 */
package app.move.celebration

internal sealed interface CelebrationType {
    /**
     * Subclasses override value so their data-class equality and copy include the steps goal.
     */
    sealed class StepsCelebration(open val value: Int) : CelebrationType {
        data class Day(override val value: Int) : StepsCelebration(value)
        data class FirstDayOfWeek(override val value: Int) : StepsCelebration(value)
        data class Streak(override val value: Int, val streak: Int) : StepsCelebration(value)
    }

    sealed interface ActivityCelebration : CelebrationType {
        data class Day(val streak: Int) : ActivityCelebration
        data object Monday : ActivityCelebration
        data object Week : ActivityCelebration
    }
}
