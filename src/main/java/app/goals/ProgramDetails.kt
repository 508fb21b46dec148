package app.goals

/**
 * Program summary where sessionsPerformed is text, and phases defaults to an empty list rather
 * than null.
 */
data class ProgramDetails(
    val physicalTherapistImage: String? = null,
    val sessionsPerformed: String? = null,
    val phases: List<ProgramDetailsPhase> = emptyList(),
)
