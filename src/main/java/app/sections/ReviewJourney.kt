/*
 * Pairs a nullable unit and title; the empty constructor nulls both.
 */
package app.sections

data class ReviewJourney(
    val unit: String?,
    val title: String?
) {
    constructor() : this(null, null)
}
