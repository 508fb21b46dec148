/*
 * One achieved goal, whose achievedAt timestamp is kept as a plain String.
 */
package app.report.weekly

data class SyteNixPersonalGoal(
    val name: String,
    val imageUrl: String,
    val achievedAt: String
)
