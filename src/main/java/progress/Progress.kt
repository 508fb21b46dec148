/*
 * Achieved versus goal; percentage gives 3 of 4 as 0.75, and null for a zero goal.
 */
package progress

public data class Progress(
    val achieved: Int,
    val goal: Int
) {
    fun percentage(): Float? {
        if (goal == 0) return null
        return (achieved.toFloat() / goal).takeUnless { it.isNaN() } ?: 0f
    }
}
