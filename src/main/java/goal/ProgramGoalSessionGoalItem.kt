/*
 * Pairs an integer subtitle value with a list of integer goals.
 */
package goal

data class ProgramGoalSessionGoalItem(
    val subTitle: Int,
    val goals: List<Int>
)
