package app.faq

/**
 * One question and its answer as the FAQ screen shows them; DawnPreferences keeps the list as
 * JSON.
 */
data class Faq(
    val title: String,
    val description: String,
)
