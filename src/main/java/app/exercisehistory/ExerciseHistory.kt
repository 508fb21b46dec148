/*
 * Holds an exercise's history in app form, with earned stars, total stars and total time spent,
 * and has no JSON or parcel mapping. equals compares all three nullable fields by value, so two
 * nulls count as equal.
 */
package app.exercisehistory

class ExerciseHistory constructor(
    val earnedStars: EarnedStars? = null,
    val totalStars: Int? = null,
    val totalTimeSpent: Long? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseHistory) return false

        if (earnedStars != other.earnedStars) return false
        if (totalStars != other.totalStars) return false
        if (totalTimeSpent != other.totalTimeSpent) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, the same as a field whose own hash is 0.
        var result = earnedStars?.hashCode() ?: 0
        result = 31 * result + (totalStars?.hashCode() ?: 0)
        result = 31 * result + (totalTimeSpent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExerciseHistory(earnedStars=$earnedStars, totalStars=$totalStars, totalTimeSpent=$totalTimeSpent)"
    }


}
