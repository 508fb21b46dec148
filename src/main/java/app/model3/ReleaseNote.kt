package app.model3

/**
 * One release note as it is stored: GetReleaseNotesUseCase builds it from the response, with an image
 * that failed to preload dropped.
 */
data class ReleaseNote(
    val title: String?,
    val description: String?,
    val image: String?,
)
