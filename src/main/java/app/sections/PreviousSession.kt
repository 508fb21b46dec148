/*
 * UI model for star counts; the empty constructor leaves both null.
 */
package app.sections

data class PreviousSession(
    val stars: Int?,
    val maxStars: Int?
) {
    constructor() : this(null, null)
}
