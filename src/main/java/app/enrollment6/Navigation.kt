/*
 * Enrollment navigation target, identified by a type string and a key string.
 */
package app.enrollment6

data class Navigation(
    val type: String,
    val key: String
)
