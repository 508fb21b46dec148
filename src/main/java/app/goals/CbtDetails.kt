/*
 * Pairs an optional therapist image with optional program details, both null by default.
 */
package app.goals

data class CbtDetails(
    val physicalTherapistImage: String? = null,
    val program: CbtProgramDetails? = null,
)
