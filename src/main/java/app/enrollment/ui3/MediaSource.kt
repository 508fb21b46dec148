/*
 * Separates video media, referenced by URI, from image media, referenced by URL.
 */
package app.enrollment.ui3

sealed interface MediaSource {
    data class Video(
        val uri: String
    ) : MediaSource

    data class Image(
        val url: String
    ) : MediaSource
}
