/*
 * Carries a single token string, which may not be null.
 */
package app.badges3

data class CtaData(
    val token: String
)
