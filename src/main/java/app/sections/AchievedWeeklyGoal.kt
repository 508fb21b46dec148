/*
 * Holds a week's start and end day strings as a value type, with equality, hashing and text form
 * all built from those two nullable fields.
 */
package app.sections

class AchievedWeeklyGoal(
    val weekStartDay: String?,
    val weekEndDay: String?,
) {

    /**
     * No-argument form leaves both days null; two such instances compare equal.
     */
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievedWeeklyGoal) return false

        if (weekStartDay != other.weekStartDay) return false
        if (weekEndDay != other.weekEndDay) return false

        return true
    }

    override fun hashCode(): Int {
        // A null day hashes as 0, and the 31 multiplier makes field order matter, so swapping
        // start and end usually changes the hash.
        var result = weekStartDay?.hashCode() ?: 0
        result = 31 * result + (weekEndDay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AchievedWeeklyGoal(weekStartDay=$weekStartDay, weekEndDay=$weekEndDay)"
    }
}
