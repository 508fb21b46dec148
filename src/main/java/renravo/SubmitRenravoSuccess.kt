package renravo

/**
 * Every field defaults to empty, so SubmitRenravoSuccess() is a valid blank value.
 */
data class SubmitRenravoSuccess(
    val title: String = "",
    val imageUrl: String = "",
    val description: String = "",
    val descriptionHighlights: List<String> = listOf()
)
