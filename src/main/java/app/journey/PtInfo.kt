/*
 * Pairs a required first and last name with optional media URLs.
 */
package app.journey

data class PtInfo(
    val firstName: String,
    val lastName: String,
    val videoUrl: String?,
    val photoUrl: String?,
    val chatAnimationUrl: String?,
)
