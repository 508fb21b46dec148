package com.talratix.sessionmanager.filetracker

/**
 * Groups the exercise identification fields used when writing result files.
 *
 * @property beginTimestamp Session start timestamp.
 * @property groupId Group identifier.
 * @property sessionExerciseId Session-exercise ID.
 * @property programId Program ID.
 */
data class ExerciseFileContext(
    val beginTimestamp: Long,
    val groupId: String,
    val sessionExerciseId: Int,
    val programId: Int,
) {
    /**
     * Hashes the same four fields equals compares, so equal contexts hash equally.
     */
    override fun hashCode(): Int {
        var result = sessionExerciseId.hashCode()
        result = result * 31 + groupId.hashCode()
        result = result * 31 + programId.hashCode()
        return result * 31 + beginTimestamp.hashCode()
    }

    /**
     * Prints sessionExerciseId first, not in constructor order.
     */
    override fun toString(): String =
        "ExerciseFileContext(sessionExerciseId=$sessionExerciseId, groupId=$groupId, " +
            "programId=$programId, beginTimestamp=$beginTimestamp)"
}
