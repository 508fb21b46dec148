package app.profile

/**
 * Both fields are nullable; unit is a plain string, not a selector value.
 */
data class ReviewJourney(
    val unit: String?,
    val title: String?
)
