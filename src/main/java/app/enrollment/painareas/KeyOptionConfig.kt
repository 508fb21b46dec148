/*
 * One option: a key, its text and an optional image string.
 */
package app.enrollment.painareas

data class KeyOptionConfig(
    val key: String,
    val text: String,
    val image: String?
)
