package app.goals

/**
 * Holds an optional goal and sessions-performed count, both null by default.
 */
data class CbtProgramDetails(
  val goal: Int? = null,
  val sessionsPerformed: Int? = null,
)
