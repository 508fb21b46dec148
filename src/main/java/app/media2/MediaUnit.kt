package app.media2

/**
 * isPhoenix and silence have defaults, so a plain unit needs only id and uri.
 */
data class MediaUnit(
    val id: String,
    val uri: String,
    val isPhoenix: Boolean = false,
    val silence: Silence? = null
) {
    /** The form most callers write a unit in: its key, its file and whether Phoenix speaks it. */
    constructor(mediaId: String, mediaUri: String, phoenix: Boolean) : this(id = mediaId, uri = mediaUri, isPhoenix = phoenix)
}
