/*
 * Pairs a required first and last name with optional media URLs.
 */
package app.journey

data class IntakeSpecialist(
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val careTeamAnimationUrl: String?,
)
