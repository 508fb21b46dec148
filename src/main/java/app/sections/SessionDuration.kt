/*
 * Holds a single integer duration; nothing checks its range.
 */
package app.sections

data class SessionDuration(
    val duration: Int
)
