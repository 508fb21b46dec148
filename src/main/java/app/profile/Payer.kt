/*
 * Pairs a required payer key string with a required name string.
 */
package app.profile

data class Payer(
    val key: String,
    val name: String
)
