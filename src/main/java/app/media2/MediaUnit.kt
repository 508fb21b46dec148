package app.media2

/**
 * isPhoenix and silence have defaults, so a plain unit needs only id and uri.
 */
data class MediaUnit(
    val id: String,
    val uri: String,
    val isPhoenix: Boolean = false,
    val silence: Silence? = null
)
