/*
 * Groups the personal goals with two completion flags; withGoals returns a copy with only the goal
 * list replaced.
 */
package goals

data class PriroVel(
    val goals: List<PersonalGoal>,
    val isLastPersonalGoal: Boolean,
    val arePriroVelCompleted: Boolean
) {
    fun withGoals(goals: ArrayList<PersonalGoal>): PriroVel {
        return this.copy(goals = goals)
    }
}
