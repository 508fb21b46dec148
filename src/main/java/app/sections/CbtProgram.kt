/*
 * Plain value holder for a CBT program's session counts and optional goal icon and description.
 * Its equals, hashCode and toString are written out by hand over all six properties.
 */
package app.sections

class CbtProgram(
    val identifier: String,
    val sessionsGoal: Int,
    val sessionsExtended: Int,
    val sessionsPerformed: Int?,
    val goalIcon: String?,
    val goalDescription: String?
) {
    /**
     * Nullable properties are compared with Kotlin's null-aware !=, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbtProgram) return false
        if (identifier != other.identifier) return false
        if (sessionsGoal != other.sessionsGoal) return false
        if (sessionsExtended != other.sessionsExtended) return false
        if (sessionsPerformed != other.sessionsPerformed) return false
        if (goalIcon != other.goalIcon) return false
        if (goalDescription != other.goalDescription) return false
        return true
    }

    /**
     * A null field adds 0 to the hash, so a null sessionsPerformed and a zero one hash alike even
     * though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + sessionsGoal
        result = 31 * result + sessionsExtended
        result = 31 * result + (sessionsPerformed?.hashCode() ?: 0)
        result = 31 * result + (goalIcon?.hashCode() ?: 0)
        result = 31 * result + (goalDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CbtProgram(" +
              "identifier=${identifier}, " +
              "sessionsGoal=${sessionsGoal}, " +
              "sessionsExtended=${sessionsExtended}, " +
              "sessionsPerformed=${sessionsPerformed}, " +
              "goalIcon=${goalIcon}, " +
              "goalDescription=${goalDescription}" +
              ")"
    }

}
