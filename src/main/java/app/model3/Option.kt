package app.model3

/**
 * One selectable option of a list the server sends (profile answers, equipments): its code, the
 * label shown, and an optional description and image.
 */
data class Option(
    val code: String,
    val label: String,
    val description: String?,
    val imageUrl: String?,
)
