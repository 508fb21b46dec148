/*
 * Plain holder for a count of completed sessions and an optional last-session date string, with
 * hand-written value equality over both.
 */
package app.sections

class TreatmentStatus(
    val completedSessions: Int,
    val lastSessionDate: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreatmentStatus) return false

        if (completedSessions != other.completedSessions) return false
        if (lastSessionDate != other.lastSessionDate) return false

        return true
    }

    /**
     * The hash starts from the raw count, so TreatmentStatus(2, null) hashes to 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = completedSessions
        result = 31 * result + (lastSessionDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TreatmentStatus(" +
              "completedSessions=${completedSessions}, " +
              "lastSessionDate=${lastSessionDate}" +
              ")"
    }
}
