/*
 * Value class for an upcoming session's duration, exercise counts and material names. newExercises
 * may be null, and equals and hashCode handle that case.
 */
package app.sections

class UpcomingSession(
    val durationInSeconds: Int,
    val totalExercises: Int,
    val newExercises: Int?,
    val materials: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingSession) return false

        if (durationInSeconds != other.durationInSeconds) return false
        if (totalExercises != other.totalExercises) return false
        if (newExercises != other.newExercises) return false
        if (materials != other.materials) return false

        return true
    }

    override fun hashCode(): Int {
        var result = durationInSeconds.hashCode()
        result = 31 * result + totalExercises.hashCode()
        // A null newExercises adds 0, the same as a value of 0, so the two hash alike. equals
        // still tells them apart.
        result = 31 * result + (newExercises?.hashCode() ?: 0)
        result = 31 * result + materials.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpcomingSession(durationInSeconds=$durationInSeconds, totalExercises=$totalExercises," +
            " newExercises=$newExercises, materials=$materials)"
    }
}
