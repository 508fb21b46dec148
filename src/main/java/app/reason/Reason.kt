/*
 * Holds a reason's key and its copyKey as immutable strings.
 */
package app.reason

data class Reason(
    val key: String,
    val copyKey: String,
)
