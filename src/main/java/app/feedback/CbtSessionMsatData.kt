/*
 * Internal pair of a rating and free text, defaulting to zero and empty.
 */
package app.feedback

internal data class CbtSessionMsatData @JvmOverloads constructor(
    val feedbackRating: Int = 0,
    val freeText: String = "",
)
