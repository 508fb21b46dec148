package app.enrollment2

/**
 * Pairs a country's value string with its label; both are non-null.
 */
data class Country(
    val value: String,
    val label: String
)
