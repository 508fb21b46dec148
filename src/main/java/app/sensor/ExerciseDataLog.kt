/*
 * Carries the optional exercise values for one log entry, with null meaning no value was recorded,
 * and compares instances by value across all five fields.
 */
package app.sensor

class ExerciseDataLog(
    val targetIndex: Int? = null,
    val targetValue: Double? = null,
    val tunnelHeight: Double? = null,
    val strengthMax: Int? = null,
    val strengthRepId: Int? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseDataLog) return false

        if (targetIndex != other.targetIndex) return false
        if (targetValue != other.targetValue) return false
        if (tunnelHeight != other.tunnelHeight) return false
        if (strengthMax != other.strengthMax) return false
        return strengthRepId == other.strengthRepId
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so ExerciseDataLog() hashes to 0, and so does an instance with
        // only targetIndex = 0; equals still tells these two apart because null is not equal to 0.
        var result = targetIndex?.hashCode() ?: 0
        result = 31 * result + (targetValue?.hashCode() ?: 0)
        result = 31 * result + (tunnelHeight?.hashCode() ?: 0)
        result = 31 * result + (strengthMax?.hashCode() ?: 0)
        result = 31 * result + (strengthRepId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExerciseDataLog(targetIndex=$targetIndex, targetValue=$targetValue, tunnelHeight=$tunnelHeight, strengthMax=$strengthMax, strengthRepId=$strengthRepId)"
    }
}
